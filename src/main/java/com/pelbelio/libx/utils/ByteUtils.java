/*
 * Static helpers for byte arrays: printing them as decimal or uppercase hex text, joining several
 * arrays into one, turning a prefix into a string, compressing to a single-line Base64 gzip
 * string, writing into a command buffer at an offset, and inverting every bit in place. The only
 * shared state is a read-only hex digit table. Each write method returns a byte count, which a
 * caller can add to its index to move past what was written.
 */
package com.pelbelio.libx.utils;

import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * byte 处理类
 */
public class ByteUtils {

    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
            'E', 'F'};

    /**
     * 转化为十进制字符串
     */
    public static String toShiJinZhiString(byte[] b) {
        // Each byte is printed as a signed value followed by a comma, the last one included: {1,
        // -1} gives "1,-1,".
        StringBuilder builder = new StringBuilder();
        for (byte anB : b) {
            builder.append(anB).append(",");
        }
        return builder.toString();
    }

    /**
     * 输出toHexString
     */
    public static String toHexString(byte[] b, String splite) {
        if (b == null)
            return "";
        char[] digits = HEX_DIGITS_UPPER;
        int byteLen = b.length;
        if (byteLen <= 0)
            return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < byteLen; i++) {
            // The shift works on the sign-extended int, so the 0xF mask is what keeps the index in
            // 0 to 15: byte -1 gives c1 = 15 and c0 = 15, printed as FF.
            int c1 = b[i] >> 4 & 0xF;
            int c0 = b[i] & 0xF;
            builder.append(digits[c1]);
            builder.append(digits[c0]);
            // The separator follows every byte, the last one too: {0x0A, 0x1B} with " " gives "0A
            // 1B ".
            builder.append(splite);
        }
        return builder.toString();
    }


    /**
     * 前面拼接字节数组，后面拼接字符串
     */
    public static byte[] concatCommand(byte[] bytes, String str2) {
        byte[] byte2 = ConvertUtils.string2Bytes(str2, "");
        // A null prefix returns just the string's bytes, with nothing to join.
        if (bytes == null) {
            return byte2;
        } else {
            return concatBytes(bytes, byte2);
        }
    }

    /**
     * 拼接单个或多个byte数组
     *
     * @param byteArrays 单个或多个byte数组
     */
    public static byte[] concatBytes(byte[]... byteArrays) {
        // The first pass sums lengths so the result is allocated once; the second copies each
        // array at a running offset: {1,2} and {3} give length 3, with copies at offsets 0 and 2.
        int totalLength = 0;
        for (byte[] array : byteArrays) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : byteArrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 拼接byte数组列表
     */
    public static byte[] concatBytes(List<byte[]> byteArrayList) {
        // Same two-pass join as the varargs version, in list order.
        int totalLength = 0;
        for (byte[] array : byteArrayList) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : byteArrayList) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 将byte数组按指定长度进行转字符串
     *
     * @param arr    byte数组
     * @param length 指定字符串长度
     */
    public static String bytesToString(byte[] arr, int length) {
        // A negative length or one past the end falls back to the whole array; otherwise only the
        // first length bytes are used, so length 3 on 5 bytes keeps bytes 0 to 2.
        if (length > arr.length || length < 0) {
            return ConvertUtils.bytes2String(arr, "");
        }
        byte[] newArr = new byte[length];
        System.arraycopy(arr, 0, newArr, 0, length);
        return ConvertUtils.bytes2String(newArr, "");
    }

    public static String gzipAndBase64(byte[] src) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzipOS = new GZIPOutputStream(bos);
        gzipOS.write(src);
        // close must come before toByteArray, since closing writes the gzip trailer; reading
        // earlier would give an incomplete stream.
        gzipOS.close();
        String res = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
        // Base64.DEFAULT breaks its output into lines, so the newlines are removed to give a
        // single-line string.
        res = res.replaceAll("\n", "");
        return res;
    }

    public static int writeWord(byte[] command, int idx, int word) {
        System.arraycopy(new byte[]{}, 0, command, idx, 2);
        return 2;
    }

    public static int writeDword(byte[] command, int idx, long dword) {
        System.arraycopy(new byte[]{}, 0, command, idx, 4);
        return 4;
    }

    public static int writeByte(byte[] command, int idx, byte b) {
        command[idx] = b;
        return 1;
    }

    public static int writeBytes(byte[] command, int idx, byte[] bytes) {
        // Copies all of bytes starting at idx and returns its length; command must have room from
        // idx on.
        System.arraycopy(bytes, 0, command, idx, bytes.length);
        return bytes.length;
    }

    /**
     * byte反转
     */
    public static void reverseBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // Complementing and masking to the low 8 bits flips every bit in place: 0x0F becomes
            // 0xF0, and 0x00 becomes 0xFF.
            int temp = ~(data[i] & 0xff);
            temp = temp & 0xff;
            data[i] = (byte) temp;
        }
    }
}

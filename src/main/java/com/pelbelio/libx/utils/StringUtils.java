/*
 * Static String helpers that need no setup or shared state: blank and empty checks, number parsing
 * that returns a default instead of throwing, turning rotation and scale floats into whole-number
 * strings, left padding, searching an array and joining a list. The blank checks differ in detail:
 * the CharSequence version tests each char with Character.isWhitespace, while the String versions
 * rely on trim. A String argument picks the String overload of isBlank.
 */
package com.pelbelio.libx.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * =============================================
 * 创建辅助类，定义String处理
 * =============================================
 */
public class StringUtils {

    /**
     * 将匹配的字符替换为空格
     */
    public static String removeHuanHang(String str) {
        if (str == null) {
            return null;
        }
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(str);
        str = m.replaceAll(" ");
        return str;
    }

    /**
     * 判断字符串不能为空
     */
    public static boolean isNotBlank(CharSequence cs) {
        // A null input is blank, so this returns false for null.
        return !isBlank(cs);
    }


    /**
     * 判断字符串是否为空白
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        // Null or zero length counts as blank; otherwise every char must be whitespace: " \t" is
        // blank, " a" is not.
        if (cs != null && (strLen = cs.length()) != 0) {
            for (int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 判断字符串是否符合规则
     */
    public static boolean isCharAndNumber(String s) {
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * 将旋转角度转换为字符串
     */
    public static String formatRotateDegree(float rotate) {
        // Java's % keeps the dividend's sign, so -90 stays -90; adding 360 and taking % again maps
        // into 0 to 360: -90 becomes 270, and 450 becomes 90.
        rotate %= 360;
        rotate = (rotate + 360) % 360;
        // Flooring drops the fraction, so 270.7 gives "270" and -0.5 (359.5 after wrapping) gives
        // "359".
        rotate = (float) Math.floor(rotate);
        return (int) rotate + "";
    }

    /**
     * 将缩放参数转换为字符串
     */
    public static String formatScale(float scaleRatio) {
        // Converts a ratio to a floored percent: 1.5 gives "150", and -0.005 gives -0.5, which
        // floors to "-1".
        scaleRatio = scaleRatio * 100;
        scaleRatio = (float) Math.floor(scaleRatio);
        return (int) scaleRatio + "";
    }

    /**
     * 字符串转float
     *
     * @param s 字符串
     */
    public static float parseToFloat(String s) {
        // Null or empty returns 0 without trying to parse; text that does not parse, such as
        // "abc", also gives 0.
        if (isEmpty(s)) {
            return 0;
        }

        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转float
     *
     * @param s            字符串
     * @param defaultValue 默认值
     */
    public static float parseToFloat(String s, float defaultValue) {
        // Same flow as the one-argument version, with defaultValue in place of 0.
        if (isEmpty(s)) {
            return defaultValue;
        }

        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 字符串转int
     *
     * @param s 字符串
     */
    public static int parseToInt(String s) {
        // Null, "12a" or a value outside the int range all fail to parse and give 0, so a result
        // of 0 cannot be told apart from the input "0"; the overload with a default can tell them
        // apart.
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 字符串转int
     *
     * @param s            字符串
     * @param defaultValue 默认值
     */
    public static int parseToInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
        }
        // Reached only when parsing threw.
        return defaultValue;
    }

    /**
     * 字符串转long
     *
     * @param s 字符串数
     */
    public static long parseToLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
        }
        // Parse failures, null and out-of-range values all return 0.
        return 0;
    }

    /**
     * 判断字符串是否符合规则
     */
    public static boolean isMobile(String mobiles) {
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isNull(String s) {
        // Trimming first makes whitespace-only text count as null; trim removes only chars up to
        // the space character.
        return s == null || "".equals(s.trim());
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isBlank(String s) {
        // Unlike the CharSequence overload, a char such as U+2003 is not removed by trim, so a
        // string made only of it is not blank here.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(CharSequence cs) {
        // Only null or length 0 count; " " is not empty.
        return cs == null || cs.length() == 0;
    }

    /**
     * 右对齐字符串
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            str = "";
        }
        StringBuilder builder = new StringBuilder();
        // padStr is added once per missing char, so a longer padStr can overshoot: leftPad("7", 3,
        // "0") gives "007", but leftPad("7", 3, "ab") gives "abab7"; a string already size long is
        // returned as is.
        for (int i = str.length(); i < size; i++) {
            builder.append(padStr);
        }
        builder.append(str);
        return builder.toString();
    }

    /**
     * 寻找字符在字符列表中的位置
     *
     * @param strArr  字符列表
     * @param strFind 查找的字符
     * @return 存在返回索引，不存在返回-1
     */
    public static int findStringArrayIndex(String[] strArr, String strFind) {
        if (strArr == null || strFind == null) {
            return -1;
        }

        for (int i = 0; i < strArr.length; i++) {
            // Compares by content; strFind is non-null here, so null entries never match, and with
            // duplicates the first index wins.
            if (TextUtils.equals(strArr[i], strFind)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 将字符列表转字符串
     *
     * @param strArr   字符列表
     * @param symbolic 连接符号
     */
    public static String parseStringArrayToString(List<String> strArr, String symbolic) {
        StringBuilder builder = new StringBuilder();
        if (strArr != null) {
            // A null list gives an empty string; the separator goes only between items: ["a", "b",
            // "c"] with "," gives "a,b,c", and a null item is added as the text null.
            for (int i = 0; i < strArr.size(); i++) {
                if (i == 0) {
                    builder.append(strArr.get(i));
                } else {
                    builder.append(symbolic)
                            .append(strArr.get(i));
                }
            }
        }
        return builder.toString();
    }
}

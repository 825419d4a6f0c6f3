/*
 * Shows a five-column grid of images and applies the one the user chooses to the editor. The
 * "subPropsType" argument picks the list shown: the user's own images or recommended ones. Tapping
 * the add tile opens the system photo picker. Tapping a remote tile asks the activity-scoped
 * ImageViewModel to download the image, tagged with this tab's source. Both tabs receive the same
 * download events, so each acts only on results carrying its own source. The resulting file is
 * first offered to setProps as an image resource, and a new image object is added when that call
 * returns false.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.Toaster
import com.pelbelio.editor.R
import com.pelbelio.editor.adapter.EditorPropsImageAdapter
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.editor.databinding.FragmentEditorPropsImageBinding
import com.pelbelio.editor.enums.EditorImageSource
import com.pelbelio.editor.enums.EditorImageType
import com.pelbelio.editor.enums.EditorSubPropsType
import com.pelbelio.editor.viewmodel.ImageViewModel
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.libx.utils.FileUtils
import com.pelbelio.libx.views.GridSpacingItemDecoration
import com.pelbelio.network.data.DownloadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class EditorPropsImageFragment: EditorPropsBaseFragment<FragmentEditorPropsImageBinding>(){

    private var adapter: EditorPropsImageAdapter? = null
    /**
     * Scoped to the activity, so every fragment instance shares the same image lists and download
     * event stream.
     */
    private lateinit var imageViewModel: ImageViewModel
    private var type: EditorSubPropsType = EditorSubPropsType.SUB_PROPS_MY_PICTURE
    private var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_image
    override fun bindViewModel() {
        binding.viewModel = viewModel
        imageViewModel = ViewModelProvider(requireActivity())[ImageViewModel::class.java]
    }

    override fun initViews() {
        // The safe cast yields null for a missing argument or one of another type, so either case
        // falls back to the my-picture tab.
        type = arguments?.getSerializable("subPropsType") as? EditorSubPropsType
            ?: EditorSubPropsType.SUB_PROPS_MY_PICTURE
        initAdapter()

        // The launcher is registered during setup because activity result callbacks must be
        // registered before the fragment is started, not when the add tile is clicked.
        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    Timber.tag("PhotoPicker").d("Selected URI: $uri")
                    context?.let {
                        // If the URI cannot be turned into a file, the pick is dropped without any
                        // message.
                        val file = FileUtils.getFileByUri(it, uri)
                        if(file != null){
                            onImagePick(EditorImageType.LOCAL, file)
                        }
                    }
                } else {
                    Timber.tag("PhotoPicker").d("No media selected")
                }
            }
        val fragment = this
        if(type == EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE){
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The collectors are cancelled when the view stops and relaunched when it starts
                // again, so the current list is resubmitted each time the view returns to the
                // screen.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { imageViewModel.recommendImages.collect { list -> adapter?.submitList(list ) } }
                    launch { imageViewModel.imageDownloadEvent.collectLatest { state -> onDownloadFinished(state) } }
                }
            }
        }else{
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { imageViewModel.myImages.collect { list -> adapter?.submitList(list) } }
                    launch { imageViewModel.imageDownloadEvent.collect { state -> onDownloadFinished(state) } }
                }
            }
        }
    }

    override fun initData() {
        if(type == EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE){
            imageViewModel.loadRecommendImages()
        }else{
            imageViewModel.loadMyImages()
        }
    }

    private fun initAdapter() {
        val mLayoutManager: GridLayoutManager = GridLayoutManager(context, 5)
        // Falls back to 10 pixels of spacing when no context is attached.
        val spacingPx = if (context != null) {
            requireContext().resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing)
        } else {
            10 // fallback
        }
        // The span count given to the decoration must match the layout manager's 5 columns, or the
        // spacing will not line up with the grid.
        binding.rv.addItemDecoration(GridSpacingItemDecoration(5, spacingPx, true))
        binding.rv.layoutManager = mLayoutManager
        adapter = EditorPropsImageAdapter { image -> handleImageClicked(image) }
        binding.rv.adapter = adapter
    }

    private fun pickImage() {
        // Launch the photo picker and let the user choose only images.
        imagePickerLauncher?.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun handleImageClicked(image: EditorImage) {
        Timber.d("图片被点击了... $image")
        // The add tile never starts a download; it only opens the picker.
        if(image.type == EditorImageType.ADD){
            pickImage()
            return
        }
        // Only remote tiles with a URL trigger a download. Tapping a local tile, or a remote one
        // without a URL, does nothing.
        if(image.type == EditorImageType.REMOTE && image.url != null){
            imageViewModel.downloadImage(image.url!!,
                if(type == EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE) EditorImageSource.RECOMMEND_PICTURE.value
                else EditorImageSource.MY_PICTURE.value
            )
        }
    }

    fun onDownloadFinished(state: DownloadState) {
        if (state is DownloadState.Success) {
            // Filters shared events by source. For example, a my-picture tab that receives a
            // success tagged as recommend-picture ignores it, because the recommend tab handles
            // that event.
            if ((type == EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE && state.fromSource == EditorImageSource.RECOMMEND_PICTURE.value)
                || (type == EditorSubPropsType.SUB_PROPS_MY_PICTURE && state.fromSource == EditorImageSource.MY_PICTURE.value)) {
                onImagePick(EditorImageType.REMOTE, state.file, state.url)
            }
        }else if (state is DownloadState.Error) {
            // Errors use the same source filter, so only the tab that started the download shows
            // the toast.
            if ((type == EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE && state.fromSource == EditorImageSource.RECOMMEND_PICTURE.value)
                || (type == EditorSubPropsType.SUB_PROPS_MY_PICTURE && state.fromSource == EditorImageSource.MY_PICTURE.value)) {
                Toaster.show(state.message)
            }
        }
    }

    private fun onImagePick(imageType: EditorImageType,file: File, url: String? = null) {
        val image = EditorImage(imageType, null, file.absolutePath, url, file)
        // A remote pick keeps its URL in both the image passed to setProps and the new object's
        // arguments.
        if(!setProps(ObjectProps.IMAGE_RESOURCE, image)){
            viewModel.addImageObject(file.absolutePath, url)
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can create the fragment without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsImageFragment {
            val fragment = EditorPropsImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

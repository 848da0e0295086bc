/*
 * Screen for entering a new group's title, description, location and photo, feeding them into a
 * CreateGroupViewModel shared with the host activity. Choosing a photo goes through the camera
 * permission, then an option sheet, then a gallery or camera request. That result comes back
 * through onActivityResult, is loaded into the avatar and is stored in the view model's file.
 * Title edits toggle isPublic, whose observer enables the continue button; clicking it copies the
 * name and note into the view model and opens the share page. When the view model emits a created
 * group, the tour state is moved on and the add-members screen opens.
 */
package app.group2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.common.primitives.Ints
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.ui.places.model.PlaceResult
import app.adapters.FamilySelectorAdapter
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import app.ui.binding.CreateGroupBinding
import app.ui.sheet.OptionSelectorSheet
import app.util.ImageHelper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject

class GroupEditFragment : ShowcaseFragment() {
    companion object {
        fun newInstance() = GroupEditFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: CreateGroupViewModel

    private lateinit var binding: CreateGroupBinding

    private lateinit var requestOptions: RequestOptions

    private lateinit var adapter: FamilySelectorAdapter

    /**
     * Latest photo as a URI string; it stays set across later results, so a place pick sends it to
     * viewModel.file again.
     */
    private var photoUri: String? = null

    @Inject
    lateinit var fileUtil: ImageHelper

    @Inject
    lateinit var router: GroupRouter

    /**
     * Path of the camera's target file, kept in the saved state so the camera result can still
     * resolve it after the fragment is recreated.
     */
    private var photoPath: String? = null

    override fun getTitleRes(): Int {
        return 0 }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing, not even viewModel.file.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // photo picked from the gallery
            101 -> if (data != null) {
                photoUri = data.dataString
                loadPhoto(photoUri)
            }
            // photo taken with the camera
            102 -> {
                // The camera writes into the file whose path was stored before launch, so the URI
                // is rebuilt from photoPath rather than read from data.
                photoUri = ImageHelper.getFileUriFromPath(requireContext(), photoPath).toString()
                loadPhoto(photoUri)
            }
            // place chosen in the place picker
            301 -> {
                if (data != null && data.extras != null) {
                    // The chosen PlaceResult is stored on the view model and its address is shown
                    // in the location field.
                    val place = data.extras?.getParcelable<PlaceResult?>("place_data")
                    viewModel.place = place
                    binding.inputGroupLocation.setText(place?.address)
                }
            }
        }
        // Runs for every OK result, including a place pick, and pushes whatever photo is current,
        // possibly null, to the view model.
        viewModel.file.setValue(photoUri)
    }

    private fun loadPhoto(path: String?) {
        // The load is skipped when isContextAlive rejects the context; requestOptions supplies the
        // circle crop set in onViewCreated, with the avatar drawable as placeholder.
        if (isContextAlive(context)) {
            Glide.with(requireContext())
                .load(path).apply(requestOptions.placeholder(R.drawable.avatar))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(binding.imageGroupAvatar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera path written by onSaveInstanceState; it is null on first creation.
        photoPath = savedInstanceState?.getString("photo_path")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photo_path", photoPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateGroupBinding.inflate(inflater)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onCameraPermissionResult(requestCode, grantResults)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelStoreOwner = requireActivity()
        // Scoped to the activity, so fragments of the same activity that use this factory share
        // one view model and its entered data.
        viewModel = ViewModelProvider(viewModelStoreOwner, factory).get(CreateGroupViewModel::class.java)
        viewModel.activityBinding.appBarLayout.progressBar.apply {
            visibility = View.VISIBLE
            updateIcons(R.drawable.ic_progress_2_grey, R.drawable.ic_progress_3_grey, 1)
        }
        viewModel.groupResult.observe(viewLifecycleOwner, createGroupObserver())
        viewModel.errorMessage.observe(viewLifecycleOwner, createPlaceObserver())
        viewModel.loading.observe(viewLifecycleOwner, createOnlineObserver())
        // Must be set before any photo result reaches loadPhoto.
        requestOptions = RequestOptions.bitmapTransform(CircleCrop())
        adapter = FamilySelectorAdapter(ArrayList())
        adapter.setAllowEmptySelection(true)

        binding.editGroupTitle.setOnTouchListener { v, event ->
            binding.inputGroupTitle.isErrorEnabled = false
            // Touching the title clears its error; returning the view's own onTouchEvent keeps
            // normal editing and focus.
            v.onTouchEvent(event)
        }

        binding.inputGroupLocation.setOnClickListener {
            // The place picker gets the current location text, or an empty string when the field
            // is blank or still shows the R.string.location text.
            val address = if (binding.inputGroupLocation.text != null) {
                if (binding.inputGroupLocation.text.toString() != getString(R.string.location)) {
                    binding.inputGroupLocation.text.toString()
                } else {
                    ""
                }
            } else {
                ""
            }
            router.openPlaces(requireActivity(), this, address)
        }

        binding.tvUploadLogo.setOnClickListener { requestCameraPermission() }

        binding.editGroupTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change re-checks the whole title.
                validateTitle(charSequence)
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        viewModel.isPublic.observe(viewLifecycleOwner, createLoadingObserver())
    }

    private fun validateTitle(charSequence: CharSequence?) {
        // An empty title shows the error and sets isPublic to false, which disables the continue
        // button through createLoadingObserver; any text enables it again.
        if (TextUtils.isEmpty(charSequence.toString())) {
            binding.inputGroupTitle.error = getString(R.string.first_name_error)
            binding.inputGroupTitle.isErrorEnabled = true
            viewModel.isPublic.setValue(false)
        } else {
            binding.inputGroupTitle.isErrorEnabled = false
            viewModel.isPublic.setValue(true)
        }
    }

    /**
     * Each message emitted on errorMessage is shown as a toast.
     */
    private fun createPlaceObserver(): Observer<String> = Observer { s ->
        router.showToastText(context, s)
    }

    /**
     * Observes isPublic: true enables the button and installs a fresh click listener each time,
     * false disables it.
     */
    private fun createLoadingObserver(): Observer<Boolean> = Observer { loaded ->
        if (loaded) {
            binding.buttonToGroupSettings.isEnabled = true
            binding.buttonToGroupSettings.setOnClickListener {
                // Name and note reach the view model only here, just before the share page opens;
                // if isTourCompleted is false, a toast is shown and nothing is saved.
                if (isTourCompleted) {
                    viewModel.note.setValue(binding.editGroupDescription.text.toString())
                    viewModel.name.setValue(binding.editGroupTitle.text.toString())
                    router.showGroupSharePage(requireActivity(), requireActivity().supportFragmentManager, binding.editGroupTitle.text.toString())
                } else {
                    showToastRes(R.string.internet_connection)
                }
            }
        } else {
            binding.buttonToGroupSettings.isEnabled = false
        }
    }

    /**
     * Fires when the view model emits a created group; the add-members screen gets the group's id,
     * name and invitation code.
     */
    private fun createGroupObserver(): Observer<Group> = Observer { group ->
        tourState.setTooltipType(0x3)
        tourState.setStep(0x1)

        router.openAddMembers(requireActivity(), group.id, group.name, group.invitation_code)
    }

    /**
     * Observes loading; the options menu is rebuilt each time it turns false.
     */
    private fun createOnlineObserver(): Observer<Boolean> = Observer { online ->
        if (!online) requireActivity().invalidateOptionsMenu()
    }

    private fun createPhotoSourceObserver(): Observer<Int> = Observer { option ->
        when (option) {
            0 -> router.pickImage(this)
            1 -> {
                var photoFile: File? = null
                try {
                    photoFile = ImageHelper.createTempImageFile(context)
                } catch (ex: IOException) { }
                if (photoFile != null) {
                    // Stored before launch because onActivityResult reads it back for the camera
                    // result.
                    photoPath = photoFile.absolutePath
                    router.captureImage(requireActivity(), this, photoFile.absolutePath)
                }
            }
        }
    }

    fun showPhotoSourceDialog() {
        val values = ArrayList(listOf(*resources.getStringArray(R.array.select_photo_values)))
        // The int array becomes a list of per-option states, matched by index with the labels.
        val disabledStates = ArrayList(Ints.asList(*resources.getIntArray(R.array.select_photo_values_state)))
        val sheet = OptionSelectorSheet.newInstance(values, disabledStates)
        // Each call builds a new sheet and observes its selection for as long as the fragment's
        // view lives.
        sheet.getSelectedIndex().observe(viewLifecycleOwner, createPhotoSourceObserver())
        sheet.show(childFragmentManager, OptionSelectorSheet::class.java.simpleName)
    }
}

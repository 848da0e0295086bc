/*
 * Asks for camera permission, then offers a choice between an image content picker and the camera,
 * and hands the chosen images as strings to the callback passed in. Control runs from
 * requestCameraPermission to the permission result, then to an option sheet, then to the picker or
 * the camera, and each path ends in onImagePickerResult. The launchers on that path are registered
 * on the activity's result registry in onCreate.
 */
package com.evveria.app.base.result.contact

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.sheet.OptionSelectorSheet
import app.util.ImageHelper
import com.google.common.primitives.Ints
import com.muehlemann.evveria.app.R
import contract.GetImageContents

class ImagePicker(private val fragment: Fragment, private val onImagePickerResult: ((List<String>) -> Unit)) : DefaultLifecycleObserver {
	
	private lateinit var requestCameraPermission: ActivityResultLauncher<Array<String>>
	private lateinit var getImageContent: ActivityResultLauncher<String>
	private lateinit var takePicture: ActivityResultLauncher<Uri>
	
	/**
	 * Names the registry keys after the fragment's class, so pickers of two fragments in one
	 * activity do not overwrite each other's launchers, and the picker of a recreated fragment
	 * registers the same keys again and gets the result that was pending.
	 */
	private val sessionId: String = fragment.javaClass.name
	
	/**
	 * Set by createImageUri just before the camera launches and read back in onTakePictureResult,
	 * because the take-picture result carries only a success flag; a later camera launch replaces
	 * it.
	 */
	private var currentImageUri: String? = null
	
	private fun createImageUri(): Uri? {
		val context = fragment.context ?: return null
		val result = ImageHelper.getFileUri(context, ImageHelper.createTempImageFile(context))
		currentImageUri = result.toString()
		return result
	}
	
	private fun onCameraPermissionResult(result: Map<String, Boolean>) {
		// A missing CAMERA entry gives null, which counts as denied; on denial nothing happens and
		// the callback is not called.
		val cameraGranted = result[Manifest.permission.CAMERA] == true
		if (cameraGranted) {
			showSelectPhotoDialog()
		}
	}
	
	private fun onImageContentResult(list: List<String>) {
		onImagePickerResult(list)
	}
	
	private fun onTakePictureResult(success: Boolean) {
		if (success) {
			currentImageUri?.let { onImagePickerResult(listOf(it)) }
		}
	}
	
	private fun launchGalleryPicker() {
		getImageContent.launch("image/*")
	}
	
	private fun showSelectPhotoDialog() {
		// The positions in this resource array must match onSelectPhotoOption: index 0 opens the
		// gallery picker and index 1 the camera.
		val choices = listOf(*fragment.resources.getStringArray(R.array.select_photo_values)).toMutableList()
		val states = Ints.asList(*fragment.resources.getIntArray(R.array.select_photo_values_state)).toMutableList()
		val onClientSelectionDialogFragmentSheet = OptionSelectorSheet.newInstance(ArrayList(choices), ArrayList(states))
		// Observed with the fragment as owner, so the observer ends with the fragment's lifecycle;
		// each call shows a new sheet with its own observer.
		onClientSelectionDialogFragmentSheet.getSelectedIndex().observe(fragment) {
			onSelectPhotoOption(it)
		}
		onClientSelectionDialogFragmentSheet.show(fragment.childFragmentManager, OptionSelectorSheet::class.java.simpleName)
	}
	
	private fun onSelectPhotoOption(it: Int?) {
		// A null index or any index other than 0 and 1 is ignored.
		when (it) {
			0 -> {
				launchGalleryPicker()
			}
			1 -> {
				launchCamera()
			}
			else -> return
		}
	}
	
	private fun launchCamera() {
		val uri = createImageUri()
		takePicture.launch(uri)
	}
	
	fun requestCameraPermission() {
		requestCameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
	}
	
	override fun onCreate(owner: LifecycleOwner) {
		val activity = fragment.activity ?: return
		// Registering with a lifecycle owner must happen before that owner reaches STARTED, or the
		// registry throws; if the fragment has no activity here, the launchers stay unset.
		requestCameraPermission = activity.activityResultRegistry.register(
			"requestCameraPermission_" + sessionId,
			owner,
			ActivityResultContracts.RequestMultiplePermissions(),
		) {
			onCameraPermissionResult(it)
		}
		
		getImageContent = activity.activityResultRegistry.register("getImageContent_" + sessionId, owner, GetImageContents()) {
			onImageContentResult(it)
		}
		
		takePicture = activity.activityResultRegistry.register("takePicture_" + sessionId, owner, ActivityResultContracts.TakePicture(), ::onTakePictureResult)
	}
	
	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
	}
	
	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}
	
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}
	
	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
	}
	
	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
	}
	
	/**
	 * Adding the observer replays ON_CREATE if the fragment is already created, so onCreate still
	 * registers the launchers.
	 */
	init {
		fragment.lifecycle.addObserver(this)
	}
	
}

/*
 * Walks the quick camera end to end under Robolectric: from the main screen's speed-dial item to
 * the camera activity, through a picture delivered straight to the camera view's callbacks, to the
 * saved file and the toast. It then checks the shortcut that the settings screen pins. No camera
 * device runs here, so the picture is a JPEG made from a blank bitmap. That JPEG is handed by
 * reflection to CameraView's internal engine callback. The camera permission is granted through
 * the application's shadow before any screen is built.
 */
package com.lanvovo.android.media

import android.Manifest
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import com.lanvovo.android.media.WrappedUri
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.size.Size
import com.leinardi.android.speeddial.FabWithLabelView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.fragments
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.ui.activity.LanvovoCameraActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The quick camera: the main screen's speed dial opens it, a photo taken is saved in the secure photos, and the
 *  settings' camera shortcut opens the same screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CameraShortcutTest : StandInTest() {
    @Test
    fun theSpeedDialsCameraSavesAPhotoAndTheSettingsShortcutOpensIt() {
        account.register("+31600000070", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // Waits for the speed-dial item to exist, then clicks its inner fab, which must start the
        // camera activity.
        waitFor("the speed dial's camera") { main.findViewById<FabWithLabelView>(R.id.fab_open_camera) }.fab.performClick()
        // nextStartedActivity takes the intent the main activity started; the camera activity is
        // built from that same intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LanvovoCameraActivity::class.java.name, opened.component!!.className)
        val camera = Robolectric.buildActivity(LanvovoCameraActivity::class.java, opened).setup().get()

        // the camera view's engine hands over a picture taken: the fragment's picture callback stores it (saveOutput, through
        // the app's file provider) and the screen previews it in its strip
        val viewfinder = waitFor("the viewfinder") { fragments(camera.supportFragmentManager).filterIsInstance<LanvovoCameraFragment>().firstOrNull { it.isResumed } }
        // A 64 by 48 bitmap compressed as JPEG at quality 90; these bytes are later compared with
        // the saved file byte for byte.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // PictureResult.Stub's constructor is not public, so it is made accessible before use;
        // data, format and size are set to match the bitmap.
        val result = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply { data = picture; format = PictureFormat.JPEG; size = Size(64, 48) }
        (CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(viewfinder.cameraView) as CameraEngine.Callback).dispatchOnPictureTaken(result)
        // singleOrNull keeps the wait going while inputList is empty, and fails it into a timeout
        // if more than one entry appears; the entry is parsed through WrappedUri into a content
        // Uri.
        val taken = WrappedUri.parse(waitFor("the photo taken") { camera.inputList.singleOrNull() }).toUri()
        // The file behind that Uri is read through the content resolver and must equal the JPEG
        // bytes exactly.
        assertArrayEquals(picture, app.contentResolver.openInputStream(taken)!!.use { it.readBytes() })
        // One picture taken gives one thumbnail in the strip.
        assertEquals(1, camera.thumbnailsRecyclerView.adapter!!.itemCount)
        // The done action must be found and handled; the toast and the finishing state are checked
        // next.
        assertTrue(shadowOf(camera).clickMenuItem(R.id.action_done))
        assertEquals(app.getString(R.string.msg_saved_in_secure_photos), waitFor("the toast") { ShadowToast.getTextOfLatestToast() })
        assertTrue(camera.isFinishing)

        // settings' "create camera shortcut": the pinned shortcut's intent opens the camera
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().createCameraShortcut()
        // single requires exactly one pinned shortcut.
        val shortcut = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        // The shortcut's intent is resolved through the package manager, so it must name the
        // camera activity as the manifest declares it.
        assertEquals(LanvovoCameraActivity::class.java.name, app.packageManager.resolveActivity(shortcut.intent!!, 0)!!.activityInfo.name)
    }
}

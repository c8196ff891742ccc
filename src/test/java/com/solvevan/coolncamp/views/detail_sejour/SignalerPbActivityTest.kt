/*
 * Covers reporting a problem for the running stay. The form refuses an empty message, and the
 * first photo slot asks for the camera permission. A taken photo can be previewed and deleted. A
 * report with two photos, a message and the absence flag is stored as a ticket with two uploads,
 * listed on screen, and the slots are emptied. A second case fails the first send with 500 and
 * expects the form to stay usable, so a retry adds the ticket. The camera is faked by writing a
 * small JPEG at the uri the capture intent carries.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.list
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.custom.PhotoLayout
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Report a problem with up to two photos, see my tickets; preview and delete a photo. */
class SignalerPbActivityTest : AppTest() {

    /**
     * Waits until some TextView in this window shows exactly this text and returns it.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /** Taps the slot; the camera writes a small JPEG where the app asked and answers OK. */
    private fun shoot(screen: Activity, slot: View) {
        // FileProvider caches its folders in a static map: one per JVM, where Robolectric gives each test its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The slot click starts the capture intent, whose EXTRA_OUTPUT uri names the file to
        // write.
        slot.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val uri = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // This helper does not wait for the photo itself; each caller waits on isPhotoTaken
        // instead.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!))
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null)
    }

    /**
     * A getter, so each read fetches the stay from the stub state again and sees new tickets.
     */
    private val s1 get() = StubServer.state.objs("sejours").first { it["id"] == StubServer.SEJOUR_EN_COURS }

    private fun open(): SignalerPbActivity {
        loginGuest()
        // The stay's start and end dates are taken from the stub data as strings.
        return start(SignalerPbActivity::class.java, Intent(app, SignalerPbActivity::class.java)
            .putExtra("sejourId", "s1").putExtra("sejourDebut", s1["date_debut"] as String).putExtra("sejourFin", s1["date_fin"] as String))
    }

    @Test
    fun reportWithTwoPhotosThenSeeMyTicket() {
        val screen = open()
        screen.view("Bienvenue ! Signalez-nous ici le moindre souci dans votre hébergement.")
        // The description shown is the stay's "tickets_description" from the stub.
        assertEquals(s1["tickets_description"], screen.findViewById<TextView>(R.id.sejour_detail_reservation_signaler_pb_description).text.toString())
        val envoyer = screen.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_envoyer_button)
        envoyer.performClick()
        // Sending with no message shows the missing-problem message.
        screen.view(screen.getString(R.string.ticketcontroller_message_problememanquant))

        val photos = screen.findViewById<PhotoLayout>(R.id.photo_layout)
        photos.imageView1.performClick()
        // Before any permission is granted, the first slot tap requests CAMERA first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shoot(screen, photos.imageView1)
        waitFor { photos.isPhotoTaken(0) }
        // The preview of a taken photo deletes it
        photos.imageView1.performClick()
        val preview = next() as PreviewPhotoActivity
        preview.findViewById<View>(R.id.preview_photo_delete).performClick()
        // Deleting in the preview finishes it, and its result is replayed to the form, which must
        // then clear slot 0.
        assertTrue(preview.isFinishing)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, shadowOf(preview).resultCode, null)
        assertEquals(false, photos.isPhotoTaken(0))

        shoot(screen, photos.imageView1)
        waitFor { photos.isPhotoTaken(0) }
        shoot(screen, photos.imageView2)
        waitFor { photos.isPhotoTaken(1) }
        screen.findViewById<EditText>(R.id.sejour_detail_reservation_signaler_pb_message_text_area).setText("La douche fuit")
        screen.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_absence_layout).performClick()
        envoyer.performClick()

        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Votre signalement a bien été transmis à l'équipe du camping.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        screen.view("La douche fuit")
        // last is the newest ticket, the one just sent.
        val ticket = s1.objs("tickets").last()
        assertEquals(listOf("La douche fuit", true, 2), listOf(ticket["message"], ticket["absence"], ticket.list("images").size))
        // One upload per photo taken.
        assertEquals(2, StubServer.uploads.size)
        // A successful send empties the photo slots.
        assertEquals(false, photos.isPhotoTaken(0))
    }

    @Test
    fun aFailedSendLeavesTheFormUsable() {
        val screen = open()
        screen.view("Bienvenue ! Signalez-nous ici le moindre souci dans votre hébergement.")
        screen.findViewById<EditText>(R.id.sejour_detail_reservation_signaler_pb_message_text_area).setText("Plus d'eau chaude")
        val envoyer = screen.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_envoyer_button)
        // The next call on the tickets path fails with 500. The error shows, and the send button
        // must come back.
        StubServer.failNext("sejours/s1/tickets", 500)
        envoyer.performClick()
        screen.view(screen.getString(R.string.general_erreur_reseau))
        waitFor { envoyer.isShown }
        envoyer.performClick()
        // The retry must bring the stay's ticket count to 2.
        waitFor { s1.objs("tickets").size == 2 }
    }
}

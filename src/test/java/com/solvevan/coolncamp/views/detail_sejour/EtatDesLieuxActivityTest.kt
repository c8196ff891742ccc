/*
 * Covers the check-in inventory screens of stay s1 at host h1, using the stub server. One case
 * declares that all is fine. The other declares an incident with a photo, a cleanliness problem
 * and the absence choice, checks the recap, sends it, and reopens the screen to see the sent
 * declaration. A third case resends a declaration kept in local properties after a failed send.
 * Helpers answer and find the newest AlertDialog, fake the camera, and fill a problem through its
 * input dialog. Results are checked both on screen and in the stub's etat_des_lieux object.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.list
import com.solvevan.coolncamp.stubserver.obj
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.views.custom.PhotoLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The check-in inventory, "all fine" or problems with photos, the recap, sending. */
class EtatDesLieuxActivityTest : AppTest() {

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Reads the running stay's etat_des_lieux object from the stub state again on every call, so
     * asserts see the latest write.
     */
    private fun edl() = StubServer.state.objs("sejours").first { it["id"] == StubServer.SEJOUR_EN_COURS }.obj("etat_des_lieux")

    /**
     * Defaults to host h1 and stay s1. The sending test instead reopens the screen with the intent
     * the app itself started.
     */
    private fun open(intent: Intent = Intent(app, EtatDesLieuxActivity::class.java).putExtra("hoteId", "h1").putExtra("sejourId", "s1")) =
        start(EtatDesLieuxActivity::class.java, intent)

    /** The newest dialog, once shown, after answering the one before with button (if any). */
    private fun dialog(previous: AlertDialog? = null, button: Int = DialogInterface.BUTTON_POSITIVE): AlertDialog {
        previous?.getButton(button)?.performClick()
        return waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== previous && it.isShowing } }
    }

    /**
     * The !! fails on a dialog that has no message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Fakes the camera. After the slot click, the app's capture intent carries an EXTRA_OUTPUT
     * uri. An 8 by 8 JPEG is written to the external pictures folder under that uri's last
     * segment, then RESULT_OK is returned.
     */
    private fun shoot(screen: Activity, layout: PhotoLayout, slot: View) {
        // FileProvider caches its folders in a static map: one per JVM, where Robolectric gives each test its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        slot.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val uri = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is named after the uri's last segment, so the app finds a real image under the
        // name it chose.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!))
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null)
        // Returns only once the layout lists at least one photo path.
        waitFor { layout.getAllPhotosPath().isNotEmpty() }
    }

    /**
     * Ticks the problem's checkbox, opens its description dialog, types into the first EditText
     * found in that dialog, and confirms it.
     */
    private fun describe(screen: Activity, check: Int, description: Int, text: String) {
        screen.findViewById<CheckBox>(check).performClick()
        screen.findViewById<View>(description).performClick()
        val input = dialog()
        all(input.window!!.decorView).filterIsInstance<EditText>().first().setText(text)
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun allFine() {
        loginGuest()
        val screen = open()
        // The choice layout only shows once the stay's data has loaded.
        waitFor { screen.findViewById<View>(R.id.etat_des_lieux_choix_layout).isShown }
        screen.findViewById<View>(R.id.etat_des_lieux_choix_aucun_incident_radio).performClick()
        screen.findViewById<View>(R.id.etat_des_lieux_choix_valider_button).performClick()
        // The first dialog asks to confirm sending. Answering it positively yields the reply
        // dialog whose message is checked.
        val reponse = dialog(dialog())
        assertEquals("Merci, votre état des lieux a bien été enregistré.", reponse.message())
        waitFor { screen.findViewById<View>(R.id.recap_aucun_pb_layout).isShown }
        // "All fine" is stored as incident etat false, together with a declaration date.
        assertEquals(false, edl().obj("incident")["etat"])
        assertTrue(edl()["date_declaration"] != null)
    }

    @Test
    fun incidentAndCleanlinessWithPhotosRecapThenSend() {
        loginGuest()
        // Granting the permissions up front lets a slot tap start the capture intent at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = open()
        waitFor { home.findViewById<View>(R.id.etat_des_lieux_choix_layout).isShown }
        home.findViewById<View>(R.id.etat_des_lieux_choix_incident_radio).performClick()
        home.findViewById<View>(R.id.etat_des_lieux_choix_description_button).performClick()
        val pb = next() as EtatDesLieuxPbActivity
        val declarer = pb.findViewById<View>(R.id.etat_lieux_pb_declarer_button)
        // Declare starts disabled. It is enabled by the time the problems, the photo and the
        // absence choice are filled in.
        assertEquals(false, declarer.isEnabled)
        describe(pb, R.id.etat_lieux_pb_incident_checkbox, R.id.etat_lieux_pb_incident_description, "Plaque de cuisson en panne")
        val incidentPhotos = pb.findViewById<PhotoLayout>(R.id.etat_lieux_pb_incident_photo_layout)
        shoot(pb, incidentPhotos, incidentPhotos.imageView1)
        describe(pb, R.id.etat_lieux_pb_proprete_checkbox, R.id.etat_lieux_pb_proprete_description, "Sol non lavé")
        // The absence choice shows on the recap as the autorisationAbsenceOk text and is stored as
        // absence true.
        pb.findViewById<View>(R.id.etat_lieux_pb_absence_layout).performClick()
        assertTrue(declarer.isEnabled)
        declarer.performClick()

        val recap = next() as EtatDesLieuxPbRecapActivity
        assertEquals("Plaque de cuisson en panne", recap.findViewById<TextView>(R.id.pb_recap_etat_des_lieux_incident_declare_message).text.toString())
        assertEquals("Sol non lavé", recap.findViewById<TextView>(R.id.pb_recap_etat_des_lieux_pb_proprete_declare_message).text.toString())
        // The first incident image is shown because one incident photo was taken.
        assertTrue(recap.findViewById<View>(R.id.pb_recap_etat_des_lieux_incident_declare_image1).isShown)
        assertEquals(recap.getString(R.string.autorisationAbsenceOk), recap.findViewById<TextView>(R.id.absence_textview).text.toString())

        recap.findViewById<View>(R.id.pb_recap_etat_des_lieux_valider_button).performClick()
        val reponse = dialog(dialog())
        assertEquals("Merci, l'équipe du camping a bien reçu votre déclaration et reviendra vers vous.", reponse.message())
        // The incident is stored with its message and exactly one image.
        assertEquals(listOf("Plaque de cuisson en panne", 1), listOf(edl().obj("incident")["message"], edl().obj("incident").list("images").size))
        assertEquals(listOf(true, "Sol non lavé", true), listOf(edl().obj("proprete")["etat"], edl().obj("proprete")["message"], edl()["absence"]))

        // Closing the reply restarts the inventory screen. The mask check requires CLEAR_TOP to be
        // set and CLEAR_TASK not to be.
        reponse.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val again = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Opening that intent must now show the recap of what was sent instead of the choice.
        val sent = open(again)
        waitFor { sent.findViewById<View>(R.id.recap_etat_des_lieux_layout).isShown }
        assertEquals("Plaque de cuisson en panne", sent.findViewById<TextView>(R.id.recap_etat_des_lieux_incident_declare_message).text.toString())
        sent.findViewById<View>(R.id.recap_etat_des_lieux_incident_declare_image1).performClick()
        // A sent photo opens in preview without its delete button.
        assertEquals(View.GONE, next().findViewById<View>(R.id.preview_photo_delete).visibility)
    }

    @Test
    fun aSendThatFailedIsSentAgainWithItsPhotos() {
        loginGuest()
        // Writes a real JPEG in the cache folder and stores an incident pointing at it under
        // EtatDesLieuxKo_Incident. This is what the recap screen is expected to send from.
        val photo = File(app.cacheDir, "incident.jpg").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        PropertiesStateHelper.saveProperty("EtatDesLieuxKo_Incident", JsonHelper.toJson(Incident(true, "Volet bloqué", listOf(photo.path))))
        val recap = start(EtatDesLieuxPbRecapActivity::class.java, Intent(app, EtatDesLieuxPbRecapActivity::class.java).putExtra("hoteId", "h1").putExtra("sejourId", "s1"))
        val envoyer = recap.findViewById<View>(R.id.pb_recap_etat_des_lieux_valider_button)
        // The first send fails with 500. Its error dialog is dismissed, and the send button must
        // show again.
        StubServer.failNext("sejours/s1/etat-des-lieux", 500)
        envoyer.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Exactly one POST counted shows that the failed attempt really reached the server.
        waitFor { StubServer.count("POST", "sejours/s1/etat-des-lieux") == 1 && envoyer.isShown }
        envoyer.performClick()
        // The second send is confirmed, then waited on until its reply dialog shows.
        dialog(dialog())
        waitFor { edl()["date_declaration"] }
        // The single upload must hold the stored photo's exact bytes.
        assertEquals(photo.readBytes().toList(), StubServer.uploads.values.single().toList())
    }
}

/*
 * Keeps forms in an in-memory HashMap keyed by a caller-chosen ID, so a form added once can later
 * get its one-time keys and then be marked submitted. Adding with an existing ID replaces the
 * earlier form. Unknown IDs make getForm return null, and the update methods only log them.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import java.util.HashMap;
import java.util.Map;

public class FormsManager {

    private static final String TAG = "FormsManager";

    private Map<String, Form> forms;

    public FormsManager() {
        forms = new HashMap<>();
    }

    public void addForm(String id, Form f) {
        LPLogger.INSTANCE.debug(TAG, "form add with id: " + id + " map size: " + forms.size());
        if (forms != null) {
            forms.put(id, f);
        }
    }

    public Form getForm(String id) {

        LPLogger.INSTANCE.debug(TAG, "form get with id: " + id + " map size: " + forms.size());

        if ((forms != null) && (forms.containsKey(id))) {

            return forms.get(id);
        }
        return null;
    }


    /**
     * Sets the submission ID before the status, and the form logs the status change.
     */
    public void markSubmitted(String id, String submissionId) {

        if ((forms != null) && (forms.containsKey(id))) {

            Form form = forms.get(id);
            form.setSubmissionId(submissionId);
            form.setFormStatus(Form.FormStatus.SUBMITTED);
        } else {
            LPLogger.INSTANCE.debug(TAG, "form with id: " + id + " could not be found in map ");
        }
        LPLogger.INSTANCE.debug(TAG, "form update2 with id: " + id + " map size: " + forms.size());
    }


    /**
     * Replaces both one-time keys together; Form.getFormUrl reads them.
     */
    public void updateFormOtks(String id, String formReadOtk, String formWriteOtk) {

        if ((forms != null) && (forms.containsKey(id))) {

            Form form = forms.get(id);
            form.setReadOtk(formReadOtk);
            form.setWriteOtk(formWriteOtk);
        } else {
            LPLogger.INSTANCE.debug(TAG, "form with id: " + id + " could not be found in map ");
        }

        LPLogger.INSTANCE.debug(TAG, "form update1 with id: " + id + " map size: " + forms.size());
    }
}

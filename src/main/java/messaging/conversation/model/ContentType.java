/*
 * Content types of messages, each tied to a MIME-like text, with lookup by that text and type
 * tests.
 */
package messaging.conversation.model;

public enum ContentType {

	text_html("text/html"),
	text_plain("text/plain"),
	text_structured_content("text/structured-content"),
	hosted_file("hosted/file"),
	application_json("application/json"),
	forms_secure_invitation("forms/secure-invitation"),
	forms_secure_submission("forms/secure-submission");

	private String text;

	ContentType(String text){
		this.text = text;
	}

	/**
	 * Case-insensitive linear search, e.g. "TEXT/PLAIN" returns text_plain; null or an unknown
	 * text throws IllegalArgumentException.
	 */
	public static ContentType fromString(String text) {
		if (text == null) {
			throw new IllegalArgumentException("No constant with text " + text + " found");
		}
		for(ContentType b : ContentType.values()){
			if(text.equalsIgnoreCase(b.text)){
				return b;
			}
		}
		throw new IllegalArgumentException("No constant with text " + text + " found");
	}

	public String getText() {
		return text;
	}

	/**
	 * The predicates compare identity, since each constant is a singleton.
	 */
	public boolean isFile(){
		return this == hosted_file ;
	}

	public boolean isSimpleText(){
		return this == text_plain;
	}

	public boolean isHtml(){
		return this == text_html;
	}

	public boolean isFormInvitation() {
		return this == forms_secure_invitation;
	}

	public boolean isFormSubmission() {
		return this == forms_secure_submission;
	}
}

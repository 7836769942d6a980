/*
 * Plain mutable holder for one outgoing message: recipient, sender, subject, body, channel type,
 * delivery status, sent date, reference and a progress value, read and written through final
 * getters and setters with no validation or defaults.
 */
package it.wki.sispac.carrier.command;

import java.util.Date;

public class CarrierMessage {
	public static enum Status {
		outbox,
		error,
		sent
	}
	
	public static enum Type {
		email,
		sms,
		fax,
		lol,
		rol,
		dms
	}
	
	private String recipient;
	private Type type;
	/**
	 * setSentDate stores the caller's Date object itself, so later changes to that Date through
	 * the caller's reference are visible through getSentDate.
	 */
	private Date sentDate;
	private String sender;
	private String subject;
	private String body;
	private Status status;
	private String reference;
	/**
	 * A primitive float, so it reads 0.0 until set; the setter accepts any value, including
	 * negative ones or values above 1.
	 */
	private float progress;
	
	public final String getRecipient() {
		return recipient;
	}
	
	public final void setRecipient(String recipient) {
		this.recipient = recipient;
	}
	
	public final Type getType() {
		return type;
	}
	
	public final void setType(Type type) {
		this.type = type;
	}
	
	public final Date getSentDate() {
		return sentDate;
	}
	
	public final void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}
	
	public final String getSender() {
		return sender;
	}
	
	public final void setSender(String sender) {
		this.sender = sender;
	}
	
	public final String getSubject() {
		return subject;
	}
	
	public final void setSubject(String subject) {
		this.subject = subject;
	}

	public final String getBody() {
		return body;
	}
	
	public final void setBody(String body) {
		this.body = body;
	}
	
	public final Status getStatus() {
		return status;
	}
	
	public final void setStatus(Status status) {
		this.status = status;
	}
	
	public final String getReference() {
		return reference;
	}

	public final void setReference(String reference) {
		this.reference = reference;
	}

	public final float getProgress() {
		return progress;
	}

	public final void setProgress(float progress) {
		this.progress = progress;
	}
}

/*
 * Collects JAXB validation events and turns them into one readable error report. It accepts every
 * event so that processing goes on and all problems are gathered. buildErrorMessage then formats
 * only the events whose severity is above zero.
 */
package it.zallavo.entrate.coopint.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

public class MyEventHandler implements ValidationEventHandler {
	
	/** list of ValidationEvent */
	private transient List<ValidationEvent> eventList;

	/**
	 * The event list is created on first use rather than here.
	 */
	public MyEventHandler() {
		super();
	}
	
	public String buildErrorMessage() {
		final StringBuilder sb = new StringBuilder();

		for (final ValidationEvent event : getEventList()) {
			// ValidationEvent.WARNING is 0, so only ERROR and FATAL_ERROR events are reported;
			// warnings stay in the list but are left out of the message.
			if (0 < event.getSeverity()) {
				sb.append("\nEVENT");
				sb.append("\nSEVERITY:  " + event.getSeverity());
				sb.append("\nMESSAGE:  " + event.getMessage());
				sb.append("\nLINKED EXCEPTION:  " + event.getLinkedException());
				sb.append("\nLOCATOR");
				sb.append("\n\tLINE NUMBER:  " + event.getLocator().getLineNumber());
				sb.append("\n\tCOLUMN NUMBER:  " + event.getLocator().getColumnNumber());
				sb.append("\n\tOFFSET:  " + event.getLocator().getOffset());
				sb.append("\n\tOBJECT:  " + event.getLocator().getObject());
				sb.append("\n\tNODE:  " + event.getLocator().getNode());
				sb.append("\n\tURL:  " + event.getLocator().getURL());
			}
		}

		return sb.toString();
	}
	
	/**
	 * @return the eventList
	 */
	public List<ValidationEvent> getEventList() {
		// Lazy creation means the getter never returns null, and a transient field that is null
		// after deserialization is rebuilt here.
		if (null == eventList) {
			eventList = new ArrayList<ValidationEvent>();
		}
		return eventList;
	}

	/** Overriding handleEvent method to add every event to {@link #getEventList()} */
	@Override
	public boolean handleEvent(ValidationEvent event) {
		getEventList().add(event);
		// Returning true tells JAXB to carry on after each event instead of stopping at the first
		// one.
		return true;
	}

}

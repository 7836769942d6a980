/*
 * Plugs into a JAX-WS handler chain: each message or fault is serialized to a string and logged
 * with its direction. Every callback returns true, so processing continues.
 */
package it.wki.sispac.carrier.util;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Handler dei servizi SOAP del Carrier: riporta nel log di debug (livello FINEST) i messaggi
 * inviati e ricevuti e i fault, senza modificarli.
 */
public class SoapHandler implements SOAPHandler<SOAPMessageContext> {

	private static final Logger LOGGER = Logger.getLogger(SoapHandler.class.getName());

	@Override
	public Set<QName> getHeaders() {
		return Collections.emptySet();
	}

	@Override
	public boolean handleMessage(SOAPMessageContext context) {
		// The outbound flag tells requests from responses; when the property is absent, the
		// message counts as a response.
		log(context, Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "Richiesta" : "Risposta");
		return true;
	}

	@Override
	public boolean handleFault(SOAPMessageContext context) {
		log(context, "Fault");
		return true;
	}

	@Override
	public void close(MessageContext context) {
	}

	private static void log(SOAPMessageContext context, String kind) {
		// Checked first, so messages are not serialized when the level is off.
		if (!LOGGER.isLoggable(Level.FINEST)) {
			return;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			context.getMessage().writeTo(out);
			LOGGER.finest(kind + " SOAP: " + out.toString("UTF-8"));
		} catch (Exception e) {
			LOGGER.finest(kind + " SOAP non leggibile: " + e.getMessage());
		}
	}
}

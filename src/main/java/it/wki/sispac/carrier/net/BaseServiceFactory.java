package it.wki.sispac.carrier.net;

import javax.xml.ws.BindingProvider;

/**
 * Base of the service factories that build JAX-WS ports: keeps a default timeout, in seconds,
 * that configureBinding applies to every port the factory hands out.
 */
public abstract class BaseServiceFactory extends AbstractServiceFactory {

	private Integer defaultTimeoutSeconds = null;

	/**
	 * Sets the default timeout, in seconds, for the ports configured afterwards; null or a value of
	 * zero or less goes back to the base default.
	 */
	protected final void applyDefaultTimeout(Integer timeoutSeconds) {
		this.defaultTimeoutSeconds = timeoutSeconds;
	}

	/**
	 * Applies the factory's default timeout to the port.
	 */
	protected final void configureBinding(BindingProvider bp) {
		if ((defaultTimeoutSeconds != null) && (defaultTimeoutSeconds > 0)) {
			// Seconds to milliseconds, for example 30 becomes 30000. Values above 2147483 seconds
			// overflow int.
			setTimeoutMillis(bp, defaultTimeoutSeconds * 1000);
		} else {
			// Null, zero or negative uses the inherited applyDefaultTimeout(BindingProvider)
			// overload, not the Integer setter.
			applyDefaultTimeout(bp);
		}
	}

	/**
	 * Sets the connect and request timeout of the port, in milliseconds.
	 */
	protected final void setTimeoutMillis(BindingProvider bp, int timeoutMillis) {
		applyTimeout(bp, timeoutMillis);
	}
}

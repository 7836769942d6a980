package it.wki.sispac.carrier.command;

import java.util.logging.Logger;

import org.apache.ws.commons.util.NamespaceContextImpl;
import org.apache.xmlrpc.common.TypeFactoryImpl;
import org.apache.xmlrpc.common.XmlRpcController;
import org.apache.xmlrpc.common.XmlRpcStreamConfig;
import org.apache.xmlrpc.parser.NullParser;
import org.apache.xmlrpc.parser.TypeParser;
import org.apache.xmlrpc.serializer.NullSerializer;

/**
 * Type factory del client XML-RPC del Carrier: i servizi di login rispondono con il valore nullo
 * scritto come &lt;nil/&gt; senza il namespace delle estensioni, che viene letto come null.
 */
public class CarrierTypeFactory extends TypeFactoryImpl {

	private static final Logger logger = Logger.getLogger(CarrierTypeFactory.class.getName());

	private final CarrierCommand command;

	public CarrierTypeFactory(CarrierCommand command, XmlRpcController controller) {
		super(controller);
		this.command = command;
	}

	@Override
	public TypeParser getParser(XmlRpcStreamConfig config, NamespaceContextImpl context, String uri, String localName) {
		// Only nil in the empty namespace is intercepted. Every other tag, including a namespaced
		// nil, goes to the default parser. The command is used only for the log line.
		if ("".equals(uri) && NullSerializer.NIL_TAG.equals(localName)) {
			logger.fine("Valore nullo nella risposta del comando " + command.getCommandName());
			return new NullParser();
		}
		return super.getParser(config, context, uri, localName);
	}
}

/*
 * Streams a JAXB object tree to the engine's output stream as one XML document, writing one
 * marshalled fragment per top-level object. initializeEngine builds the JAXB context from the root
 * class's package and a StAX writer. It then writes the XML declaration and, unless the root is
 * configured as simple, opens a hand-written outer element with its namespaces and schema
 * location. manageSpecialElement writes out the previous object and starts a new one of the mapped
 * class, while manageStandardElement fills the current object by reflection. finalizeEngine
 * marshals the last pending object, closes the outer element and the document, and closes the
 * writer in every outcome.
 */
package it.wki.sispac.carrier.tengine.implementation;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.engine.PrintJob;
import it.wki.sispac.carrier.tengine.engine.XmlEngine;
import it.wki.sispac.carrier.tengine.properties.XmlMapper;
import it.wki.sispac.carrier.tengine.properties.XmlNamespace;
import it.wki.sispac.carrier.util.StreamingXmlWriter;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;

public class XmlEngineStreaming extends XmlEngineAbstract implements
		XmlEngine {

	@SuppressWarnings("unused")
	private static final String _1_0_VERSION = "1.0";
	@SuppressWarnings("unused")
	private static final String UTF_8_ENCODING = "UTF-8";
	@SuppressWarnings("unused")
	private static final Logger _logger = Logger.getLogger(XmlEngineStreaming.class.getName());
	
	/**
	 * Object currently being filled. It stays null until a special element or, for a simple root,
	 * the first standard element creates it, and finalizeEngine fails if it is still null.
	 */
	Object _rootElement = null;
	JAXBContext _context = null;
	Marshaller _marshaller = null;
	StreamingXmlWriter _writer = null;
	/**
	 * Depth handed to setValueRecursive. It is 2 by default and is lowered to 1 once
	 * manageStandardElement creates the simple root object itself.
	 */
	int defaultDept = 2;
	
	public XmlEngineStreaming (String identifier) throws CommandFailure {
		super(identifier);
	}
	
	@Override
	public void initializeEngine() throws CommandFailure {
		try {
			_context = JAXBContext.newInstance(_props.getProxyPackage());
			_marshaller = _context.createMarshaller();
			_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);
			// JAXB_FRAGMENT stops each marshal call from writing its own XML declaration, so
			// several objects can go into the single document the writer has already started.
			_marshaller.setProperty(Marshaller.JAXB_FRAGMENT,Boolean.TRUE);
			// For a simple root the marshalled object is itself the document root, so the schema
			// location is set on the marshaller. Otherwise it is written by hand on the outer
			// element further down.
			if (_props.getConfiguration().isRootSimple()) {
				if (_props.getConfiguration().getCustomSchemaLocation() != null && !_props.getConfiguration().getCustomSchemaLocation().isEmpty())
					_marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, _props.getConfiguration().getCustomSchemaLocation());
			}
			// The encoding passed to the stream writer and the one passed to writeStartDocument
			// must agree.
			_writer = new StreamingXmlWriter(XMLOutputFactory.newInstance().createXMLStreamWriter(getOutputStream(),UTF_8_ENCODING));
			_writer.writeStartDocument(UTF_8_ENCODING, _1_0_VERSION);
			XmlNamespace rootNamespace = _props.getConfiguration().getRootNamespace();
			// For a non-simple root, the outer element named by root.xml is opened here and stays
			// open until finalizeEngine. Without a configured root namespace it gets an empty
			// prefix and a URI taken by XmlUtils from the root class.
			if (!_props.getConfiguration().isRootSimple()){
				if (rootNamespace == null)
					_writer.writeStartElement("", _props.getConfiguration().getRootXml(), XmlUtils.getRootNamespace(_props.getRootElement()));
				else
					_writer.writeStartElement(rootNamespace.getPrefix(),_props.getConfiguration().getRootXml(),rootNamespace.getUri());
				if (_props.getConfiguration().getCustomSchemaLocation() != null && !_props.getConfiguration().getCustomSchemaLocation().isEmpty()) {
					_writer.writeNamespace("xsi","http://www.w3.org/2001/XMLSchema-instance");
					_writer.writeAttribute("http://www.w3.org/2001/XMLSchema-instance","schemaLocation",_props.getConfiguration().getCustomSchemaLocation());
				}
				// Every namespace listed in xml.namespace is declared on the outer element.
				for (XmlNamespace namespace : _props.getConfiguration().getNamespaces()) 
					_writer.writeNamespace(namespace.getPrefix(),namespace.getUri());
			} else {
				// With a simple root and a root namespace, prefixes reach JAXB through the
				// JDK-internal prefix-mapper property. A marshaller that does not know this
				// property throws a JAXBException, which is reported as CommandFailure 500.
				if (rootNamespace != null)
					_marshaller.setProperty("com.sun.xml.internal.bind.namespacePrefixMapper", new SimpleNamespacePrefixMapper(_props));
			}
		}
		catch (JAXBException ex) {throw new CommandFailure(500, ex.getMessage());}
		catch (FactoryConfigurationError ex) {throw new CommandFailure(500, ex.getMessage());}
		catch (XMLStreamException ex) {throw new CommandFailure(500, ex.getMessage());}
	}

	@Override
	public void finalizeEngine() throws CommandFailure {
		try {
			try {
				// If no element was processed there is nothing to marshal, so the job fails with
				// 500; the finally block still closes the writer.
				if (_rootElement==null)
					throw new CommandFailure(500, "Nessun elemento da scrivere era presente nel job di stampa.");		
				// The last pending object is only ever written here; earlier objects were written
				// when manageSpecialElement replaced them.
				_marshaller.marshal(_rootElement, _writer);
				// The outer element is closed only when initializeEngine opened one, that is, for
				// a non-simple root.
				if (!_props.getConfiguration().isRootSimple())
					_writer.writeEndElement();
				_writer.writeEndDocument();
				_writer.flush();
			}
			catch (JAXBException ex) {throw new CommandFailure(500, ex.getLinkedException()!=null?ex.getLinkedException().getMessage():ex.getMessage());}
			catch (XMLStreamException ex) {throw new CommandFailure(500, ex.getMessage());}
		}
		finally {
			// A failure to close is only logged, so it cannot replace a CommandFailure already
			// thrown by the try block.
			try {
				if (_writer!=null) _writer.close();
			}
			catch (XMLStreamException ex) {_logger.warning(ex.toString());};
		}
	}

	@Override
	public boolean manageSpecialElement(PrintJob job, XmlMapper mapper) throws CommandFailure {
		// Each special element starts a new top-level object. The previous one is marshalled and
		// flushed now, so only one object is held at a time.
		if (_rootElement!=null) {
			try {
				_marshaller.marshal(_rootElement, _writer);
				_writer.flush();
			}
			catch (JAXBException ex) {throw new CommandFailure(500, "Errore durante la scrittura del file Xml.");}
			catch (XMLStreamException ex) {throw new CommandFailure(500, ex.toString());}
		}
		// getClassName resolves only the configured document and heading elements; any other id
		// raises CommandFailure. The class is created through its no-argument constructor.
		String className = _props.getConfiguration().getClassName(mapper.getField().xmlId);
		try {
			_rootElement = Class.forName(className).newInstance();
		}
		catch (InstantiationException ex) {throw new CommandFailure(500, "Errore durante la creazione dell'elemento: " + className);}
		catch (IllegalAccessException ex) {throw new CommandFailure(500, "Errore di accesso al root element: " + className);}
		catch (ClassNotFoundException ex) {throw new CommandFailure(500, "Classe non trovata: " + className);}
		return true;
	}

	@Override
	public void manageStandardElement(PrintJob job, XmlMapper mapper) throws CommandFailure {
		try {
			// With a simple root, the root.element class is created lazily on the first standard
			// element. With a non-simple root the object must already have come from a special
			// element.
			if (_rootElement == null) {
				if (_props.getConfiguration().isRootSimple()) {
					try {
						_rootElement = Class.forName(_props.getConfiguration().getRootElement()).newInstance();
						defaultDept = 1;
					}
					catch (InstantiationException e) {throw new CommandFailure(500,"Errore durante la creazione della classe root");}
					catch (ClassNotFoundException e) {throw new CommandFailure(500,"Errore durante la creazione della classe root");}
				}
			}
			//Creo la gerarchia fino all'oggetto d'interesse
				setValueRecursive (_rootElement, _rootElement.getClass(), _props, mapper, defaultDept, job.getValue());
		}
		catch (SecurityException e) {throw new CommandFailure (500, e.getMessage());}
		catch (NoSuchMethodException e) {throw new CommandFailure (500, e.getMessage());}
		catch (IllegalAccessException e) {throw new CommandFailure (500, e.getMessage());}
		catch (InvocationTargetException e) {throw new CommandFailure (500, e.getMessage());}
	}
}

/*
 * Builds one JAXB object tree from a stream of print jobs and writes it out as XML. The
 * constructor creates the root object, initializeEngine builds the context and marshaller from the
 * proxy package, and finalizeEngine marshals the finished tree to the output stream. Job values
 * reach the tree through manageStandardElement, which walks the mapper path with
 * setValueRecursive.
 */
package it.wki.sispac.carrier.tengine.implementation;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.engine.PrintJob;
import it.wki.sispac.carrier.tengine.engine.XmlEngine;
import it.wki.sispac.carrier.tengine.properties.XmlMapper;

import java.lang.reflect.InvocationTargetException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.FactoryConfigurationError;

/**
 * 
 * XML Engine che utilizza API JAXB.
 * 
 */
public class XmlEngineDOM extends XmlEngineAbstract implements XmlEngine {

	/**
	 * The only object tree every job writes into; it stays in memory until finalizeEngine marshals
	 * it.
	 */
	Object _rootElement = null;
	
	JAXBContext _context = null;
	Marshaller _marshaller = null;
	
	public XmlEngineDOM(String identifier) throws CommandFailure {
		super(identifier);
		
		// Root Element
		try {
			// The root class needs a no-argument constructor, and either reflection failure is
			// turned into a CommandFailure with code 500.
			_rootElement = _props.getRootElement().newInstance();
		} catch (InstantiationException e) {
			throw new CommandFailure(500L, "Errore durante la creazione del root element: " + _props.getRootElement().getName());
		} catch (IllegalAccessException e) {
			throw new CommandFailure(500L, "Errore di accesso al root element: " + _props.getRootElement().getName());
		}
	}

	@Override
	public void initializeEngine() throws CommandFailure {
		try {
			// Inizializzazione del contesto e del marshaller
			_context = JAXBContext.newInstance(_props.getProxyPackage());
			_marshaller = _context.createMarshaller();
			// Writes the XML indented rather than on a single line.
			_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		} catch (JAXBException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (FactoryConfigurationError e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	@Override
	public void finalizeEngine() throws CommandFailure {
		try {
			// Needs initializeEngine to have run first, since that is where _marshaller is set.
			_marshaller.marshal(_rootElement, getOutputStream());				
		} catch (JAXBException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	
	/**
	 * Returning false makes setValue in the base class go on to manageStandardElement for every
	 * mapped code.
	 */
	@Override
	public boolean manageSpecialElement(PrintJob job, XmlMapper mapper) throws CommandFailure {
		
		// Non gestito
		return false;
	}

	@Override
	public void manageStandardElement(PrintJob job, XmlMapper mapper) throws CommandFailure {
		// Elemento standard
		try {
			// The walk starts at path index 1 on the root class; reflection errors become a
			// CommandFailure with code 500.
			setValueRecursive(_rootElement, _props.getRootElement(), _props, mapper, 1, job.getValue());
		} catch (SecurityException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (NoSuchMethodException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IllegalAccessException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (InvocationTargetException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	
	/**
	 * @return the _rootElement
	 */
	public Object get_rootElement() {
		return _rootElement;
	}
}

package it.wki.sispac.carrier.tengine.implementation;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.tengine.engine.PrintJob;
import it.wki.sispac.carrier.tengine.engine.XmlEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.tengine.properties.ObjectFactoryInterface;
import it.wki.sispac.carrier.tengine.properties.SpecialCode;
import it.wki.sispac.carrier.tengine.properties.TProperties;
import it.wki.sispac.carrier.tengine.properties.XmlMapper;
import it.wki.sispac.carrier.tengine.properties.XmlObject;
import it.wki.sispac.carrier.util.convert.SpecialFieldConvertFactory;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public abstract class XmlEngineAbstract implements XmlEngine {
	private static final Logger _logger = Logger.getLogger(XmlEngineAbstract.class.getName());
	
	private static final String BYTE_0 = "0";
	private static final String BYTE_1 = "1";
	
	private String _identifier = null;
	TProperties _props = null;
	
	// Standard Output Stream
	private OutputStream _os = null;
	
	// Pagina corrente
	private String _page = null;
	
	private static final String CARRIER_TIMESTAMP_FORMAT = "yyyyMMddHHmmss";
	private static final String _xml_1_0_pattern = "[^" + "\u0009\r\n" + "\u0020-\uD7FF" + "\uE000-\uFFFD" 
			+ "\ud800\udc00-\udbff\udfff" + "]"; 
	
	/**
	 * Inizializza il contesto e carica le proprieta
	 * 
	 * @param identifier
	 * @throws CommandFailure
	 */
	public XmlEngineAbstract(String identifier) throws CommandFailure {
		_identifier = identifier;
		_props = new TProperties(_identifier);
	}
	
	@Override
	public void initialize(OutputStream os) throws CommandFailure {
		_os = os; 
		initializeEngine();
	}
	
	@Override
	public void finalizeXml() throws CommandFailure {
		if(_os == null) {
			throw new CommandFailure(500L, "Output stream non inizializzato.");
		}
		
		if(_page == null) {
			throw new CommandFailure(10000L, "Il job di stampa non contiene neanche un identificativo di pagina - 7001");
		}
		
		try {
			finalizeEngine();
		} finally {
			try { if(_os != null) { _os.close(); } } 
			catch(IOException e) { 
				_logger.warning(e.toString()); 
			}
		}
	}
	
	@Override
	public void setValue(PrintJob job) throws CommandFailure {
		if(SpecialCode.isPageCode(job.getCode())) {
			// Cambio di pagina
			_page = job.getValue();
		} else {
			// Un codice ed un valore, va mappato
			XmlMapper mapper = null;
			if((mapper = _props.get(_page, job.getCode())) != null) {
				// Speciale o no?
				if(!_props.getConfiguration().isSpecialElement(mapper.getField().xmlId) || !manageSpecialElement(job, mapper)) {
					
					// Campi vuoti/null non standard!
					// Controlla se il campo non e' vuoto oppure 
					// se il campo ha come metodo di conversione uno definito non ignorare i campi vuoti
					// se il campo e' una lista memorizza comunque 
					if(_props.getXmlDictionary().get(mapper.getField().xmlId).isList()
					||	!CarrierUtils.isBlank(job.getValue()) 
					||	(SpecialFieldConvertFactory.isIgnoreEmpty(mapper.getField().convertClass) && job.getValue() != null)) {
						// Altrimenti rappresentazione standard
						manageStandardElement(job, mapper);
					}
					
				}
			}
		}
	}

	public abstract boolean manageSpecialElement(PrintJob job, XmlMapper mapper) throws CommandFailure;
	public abstract void manageStandardElement(PrintJob job, XmlMapper mapper) throws CommandFailure;
	public abstract void initializeEngine() throws CommandFailure;
	public abstract void finalizeEngine() throws CommandFailure;

	protected OutputStream getOutputStream() {
		return _os;
	}
	
	protected boolean isNumber(String value) {
		
		if(CarrierUtils.isBlank(value)) return false;
		
		// Segno opzionale seguito da cifre, punti e virgole
		return Pattern.matches("[\\u002D]?[\\d\\u002E\\u002C]*", value);
	}
	
	/**
	 * Trascodifica
	 * 
	 * @param mapper
	 * @param fieldValue
	 * @return la trascodifica del campo se definita, altrimenti il valore
	 */
	protected String translate(XmlMapper mapper, String fieldValue) {
		String retval = fieldValue;
		
		// Verifica trascodifica
		if(!CarrierUtils.isBlank(mapper.getField().trascodifica)) {
			retval = mapper.getField().trascodifica; 
		}
		
		return retval;
	}
	
	/**
	 * 
	 * @param field
	 * @param list
	 * @param props
	 * @param mapper
	 * @param index
	 * @param rawFieldValue
	 * @throws IllegalAccessException
	 * @throws CommandFailure 
	 */
	@SuppressWarnings("unchecked")
	protected void addInstanceInList(Field field, List<Object> list, TProperties props, XmlMapper mapper, int index, String rawFieldValue) throws IllegalAccessException, CommandFailure {
		
		ObjectFactoryInterface oFactory;
		if((oFactory = props.getFactory(mapper.getPath(index))) != null) {
			// Inizializza con oggetto custom (factory) e aggiungilo alla lista
			list.add(oFactory.createInstance());
		} else {
			Type[] type;
			if((type = ((ParameterizedType)field.getGenericType()).getActualTypeArguments()) != null 
			&& type.length <= 1) {
				Object obj = null;
				try {
					if(type[0] == Integer.class) {
						 Constructor<Object> c = ((Class<Object>)type[0]).getConstructor(int.class);
						 obj = c.newInstance(Integer.parseInt(rawFieldValue));
					} else if(((Class<Object>)type[0]).isEnum()) {
						boolean found = false;
						for(Object o: ((Class<Object>)type[0]).getEnumConstants()) {
							if(o.toString().equalsIgnoreCase(rawFieldValue)) {
								obj = o;
								found = true;
								break;
							}
						}
						
						if(!found) {
							throw new CommandFailure(500L, "Tentata l'assegnazione di una Enum in una lista passando un parametro vuoto!!");
						}
					} else {
						obj = ((Class<Object>)type[0]).newInstance();
					}
					
					if(obj.getClass() == String.class && !CarrierUtils.isBlank(rawFieldValue)) {
		
						/*
						 * 	Converti (se viene utilizzato uno speciale)
						 */
						obj = (String)ConvertSpecialField(mapper, rawFieldValue);

					}
				} catch (InstantiationException e) {
					throw new CommandFailure(500L, "Errore nell'inizializzazione dell'oggetto per il codice " + mapper.getField().code + " - " + mapper.getField().xmlId);
				} catch (SecurityException e) {
					e.printStackTrace();
					throw new CommandFailure(500L, "Errore nell'inizializzazione dell'oggetto per il codice " + mapper.getField().code + " - " + mapper.getField().xmlId);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					throw new CommandFailure(500L, "Errore nell'inizializzazione dell'oggetto per il codice " + mapper.getField().code + " - " + mapper.getField().xmlId);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					throw new CommandFailure(500L, "Errore nell'inizializzazione dell'oggetto per il codice " + mapper.getField().code + " - " + mapper.getField().xmlId);
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					throw new CommandFailure(500L, "Errore nell'inizializzazione dell'oggetto per il codice " + mapper.getField().code + " - " + mapper.getField().xmlId );
				}
				list.add(obj);
			} else {
				throw new IllegalArgumentException("Controllare il tipo di dato: " + field.getName());  
			}
		}
	}
	
	/**
	 * Converti il valore del campo xml
	 * 
	 * @param mapper
	 * @param obj
	 * @return il valore convertito, o il valore originale se non c'e' un convert class
	 */
	private Object ConvertSpecialField(XmlMapper mapper, String obj) {
		
		Object retval = obj;
		
		if(mapper.getField().convertClass != null) {
			
			SpecialFieldConvertFactory convertClass 
					= new SpecialFieldConvertFactory(mapper.getField().convertClass);
			try {
				retval = convertClass.toXmlValue(obj, String.class);
			} catch (CarrierException ex) {
				throw new NumberFormatException(ex.getMessage());
			} catch (ClassNotFoundException e) {
				throw new NumberFormatException(e.getMessage());
			} catch (NoSuchMethodException e) {
				throw new NumberFormatException(e.getMessage());
			}
		}
		
		return retval;
	}

	/**
	 * Inizializza un campo
	 * 
	 * @param field
	 * @param target
	 * @param fieldValue
	 * @param mapper
	 * @throws NumberFormatException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	protected void setFieldValue(Field field, Object target, String fieldValue, XmlMapper mapper) throws NumberFormatException, IllegalArgumentException, IllegalAccessException
	{
		boolean forceUpperCase = true;
		String unalteredFieldValue = fieldValue;
		
		// Verifica se il convert class richiede toXmlValue
		if(mapper.getField() != null) {
			if(SpecialFieldConvertFactory.isDisableUpperCase(mapper.getField().convertClass)) {
				// Non applicare il toUpperCase
				forceUpperCase = false;
			} else if(!SpecialFieldConvertFactory.isNoConvertionClass(mapper.getField().convertClass)) {
				// Convertire stringa o altro tipo?
				
				// Caso particolare: file->byte[]
				if(SpecialFieldConvertFactory.isFileToByte(mapper.getField().convertClass)) {
					byte[] retval = (byte[])ConvertSpecialField(mapper, fieldValue);
					field.set(target, retval);
					return;
				} else {
					if(SpecialFieldConvertFactory.isDisableUpperCaseWithConvertClass(mapper.getField().convertClass)) {
						forceUpperCase = false;
					}
					
					fieldValue = (String)ConvertSpecialField(mapper, fieldValue);
				}
			}
		}
		
		if(field.getType() == Byte.class) {
			Byte retval = new Byte("1");
			if(fieldValue != null && fieldValue.equals("0")) {
				retval = new Byte("0");
			} 
			field.set(target, retval);
		} else if(field.getType() == byte.class) {
			byte retval = (byte)0;
			if(fieldValue != null && fieldValue.length() > 0) {
				retval = 1;
			} 
			field.set(target, retval);
		} else if(field.getType().isEnum()) {
			Class<? extends Enum> enumType =  (Class<? extends Enum>)field.getType();
			field.set(target, Enum.valueOf(enumType, translate(mapper, fieldValue)));	
		} else if(field.getType() == Boolean.class || field.getType() == boolean.class) { 
			field.set(target, Boolean.parseBoolean(translate(mapper, fieldValue)));
		} else if(field.getType() == Float.class || field.getType() == float.class) { 
			field.set(target, new Float(translate(mapper, fieldValue.replaceAll(",", "")))); // elimina la virgola dei decimali
		} else if(field.getType() == Double.class || field.getType() == double.class) { 
			field.set(target, new Double(translate(mapper, fieldValue.replaceAll(",", "")))); // elimina la virgola dei decimali
		} else if(field.getType() == Long.class || field.getType() == long.class) { 
			field.set(target, new Long(translate(mapper, fieldValue.trim())));
		} else if(field.getType() == Short.class || field.getType() == short.class) { 
			field.set(target, new Short(translate(mapper, fieldValue.trim())));
		} else if(field.getType() == BigInteger.class) { 
			field.set(target, new BigInteger(((mapper.getField().isAppend() && field.get(target) != null ? ((BigInteger)field.get(target)).toString().trim() : "") + translate(mapper, fieldValue))));
		} else if(field.getType() == BigDecimal.class) { 
			field.set(target, new BigDecimal(translate(mapper, fieldValue)));
		} else if(field.getType() == byte[].class) { 
			field.set(target, fieldValue.getBytes());
		} else if(field.getType() == int.class) { 
			field.set(target, new Integer(CarrierUtils.stripPlus(fieldValue)).intValue());
		} else if(field.getType() == Integer.class) { 
			field.set(target, new Integer(CarrierUtils.stripPlus(fieldValue)));
		} else if(field.getType() == javax.xml.datatype.XMLGregorianCalendar.class) {
			
			XMLGregorianCalendar utcDate = null;
			DateFormat dateFormat = new SimpleDateFormat(CARRIER_TIMESTAMP_FORMAT);
			
			try {
				Date date = dateFormat.parse(translate(mapper, fieldValue));
				GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(date);
				DatatypeFactory fact = DatatypeFactory.newInstance();
				utcDate = fact.newXMLGregorianCalendar(cal);
				utcDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
				
			} catch (ParseException e) {
				throw new IllegalArgumentException("Errore nel parsing del dato di tipo DATA!");
			} catch (DatatypeConfigurationException e) {
				throw new IllegalArgumentException("Errore nel parsing del dato di tipo DATA!");
			}
			
			field.set(target, utcDate);
		} else if(!CarrierUtils.isBlank(fieldValue) 
				||(SpecialFieldConvertFactory.isIgnoreEmpty(mapper.getField().convertClass) && fieldValue != null)) {
			
			// Ottieni le specialita dalla mappatura (trascodifica)
			String translatedValue = translate(mapper, fieldValue);

			if(isNumber(translatedValue)) {
				if(!SpecialFieldConvertFactory.isDisableNumericToStringConvertion(mapper.getField().convertClass)) {
					translatedValue =
						translatedValue.replaceAll("\\u002E", "");  // Elimina il punto decimale
				}
			} else {
				if(forceUpperCase) {
					translatedValue = translatedValue.toUpperCase(); // Forza Upper Case
				}
			}

			String oldFieldValue;
			if (mapper.getField().isAppend() && (oldFieldValue = (String) field.get(target)) != null) {
				// Devo modificare il campo appendendo, quindi aggiungo la nuova stringa
				// al valore precedente
				translatedValue = oldFieldValue + translatedValue;
			}
			
			if(!isXMLValueClass(target, field, unalteredFieldValue, mapper)) {
				// Unless XMLValueClass: elimina i caratteri non validi in XML 1.0
				field.set(target, translatedValue.replaceAll(_xml_1_0_pattern, ""));
			}
		}
	}
	
	/**
	 * 
	 * @param target
	 * @param field
	 * @param fieldValue
	 * @param mapper
	 * @return true se il tipo del campo ha un campo "value" che e' stato valorizzato
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	private boolean isXMLValueClass(Object target, Field field, String fieldValue, XmlMapper mapper) throws IllegalArgumentException, IllegalAccessException {
		// Cerca un campo "value" (non necessariamente XmlValue) nel tipo del campo
		if(field.getType() != String.class) {
			for(Field f: field.getType().getDeclaredFields()) {
				if(f.getName().equalsIgnoreCase("value")) {
					
					// Modifica il campo
					if(!f.isAccessible()) {
						f.setAccessible(true);
					}
					
					// Imposta il valore del campo interno
					setFieldValue(f, field.get(target), fieldValue, mapper);
					return true; 
				}
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param target
	 * @param xmlField
	 * @param props
	 * @param mapper
	 * @param index
	 * @param strValue
	 * @throws CommandFailure
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@SuppressWarnings({"rawtypes", "unchecked" })
	protected void setValueRecursive(Object target, Class<?> xmlField, TProperties props,  XmlMapper mapper, int index, String strValue) throws CommandFailure, SecurityException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {

		String _frontAlineas = mapper.getElement(index);

		Field[] fields = xmlField.getDeclaredFields();
		
		boolean foundSubField = false;
		
		// Se e' freezzato non effettua trim()
		if(mapper.getField() == null || !SpecialFieldConvertFactory.isFreezedField(mapper.getField().convertClass)) {
			strValue = strValue.trim();   
		}
		
		for(Field f: fields) {
			String upperCaseXmlId;
			if((upperCaseXmlId = XmlUtils.getElementName(f)) != null && upperCaseXmlId.equalsIgnoreCase(_frontAlineas)) {
				
				foundSubField = true;
				
				if(!f.isAccessible()) {
					f.setAccessible(true);
				}
				
				Object subFieldInstance = null;
				
				//
				// Creazione dell'oggetto
				//
				if(f.getType() == java.util.List.class) {
					List<Object> ls = null;
					Method m = null;
					String methodName = "get" + f.getName().substring(0, 1).toUpperCase() + f.getName().substring(1);
					try {
						// Prova ad invocare il get
						m = xmlField.getMethod(methodName);
					} catch(NoSuchMethodException nsme) {
						
						boolean methodFound = false;
						// Se fallisce, prova ad invocare il get ignorando il case
						for(Method m2: xmlField.getMethods()) {
							if(m2.getName().equalsIgnoreCase(methodName)) {
								m = xmlField.getMethod(m2.getName());
								methodFound = true;
								break;
							}
						}

						if(!methodFound) {
							throw new NoSuchMethodException("Metodo " + xmlField.getName() + "." + methodName +" non trovato!!");
						}
					}
					
					// Ottiene la lista tramite il getter
					ls = (List<Object>)m.invoke(target);
	        
			    	// Una lista vuota non puo' essere attraversata
					if(ls.size() == 0 && !mapper.isLast(index)) {
						throw new CommandFailure(10000L, "Prima di valorizzare un attributo (" + mapper.getField().code + " -> " + mapper.getField().xmlId + ") e' indispensabile inserire un elemento:\n" + mapper.getPath(index));
					} else if(mapper.isLast(index)) {
						
						// Aggiungo solo se e' l'ultimo
						addInstanceInList(f, ls, props, mapper, index, strValue);
					} else {
						subFieldInstance = ls.get(ls.size() - 1);
					}
				} else {
					if(f.get(target) == null) {
						// Crea un'istanza dell'oggetto
						try {
							if(f.getType() != Byte.class && !f.getType().isEnum() && f.getType() != byte[].class) {
								
								// Quando non e' byte, enum o byte[] inizializza l'oggetto
								ObjectFactoryInterface _factory;
								if((_factory = props.getFactory(mapper.getPath(index))) != null) {
									// Oggetto tramite Factory
									subFieldInstance = _factory.createInstance();
								} else {
									// Oggetto standard 
									subFieldInstance = createInstance(f);
								}
							}
						} catch (InstantiationException e) {
							throw new CommandFailure(500L, "Errore nell'inizializzazione del campo per " + mapper.getField().code + " - " + mapper.getField().xmlId);
						}
						
						f.set(target, subFieldInstance);
					} else {
						// L'oggetto e' gia instanziato
						subFieldInstance = f.get(target);
					}
					
					if(mapper.isLast(index)) {
						// Solo campi non vuoti + campi che hanno convert
						if(!CarrierUtils.isBlank(strValue) ||
							(SpecialFieldConvertFactory.isIgnoreEmpty(mapper.getField().convertClass) && strValue != null)) {
							setFieldValue(f, target, strValue, mapper); // Sono un field valido e devo settare il valore								
						}
					}
				}
				
				// Unwrap
				if(subFieldInstance != null && subFieldInstance.getClass() == JAXBElement.class) {
					subFieldInstance = ((JAXBElement)subFieldInstance).getValue();
				}
				
				// Setta i subfields
				if(!mapper.isLast(index)) {
					setValueRecursive(subFieldInstance, subFieldInstance.getClass(), props, mapper, index + 1, strValue);
				}
				
				break;
			}
		}	
		
		if(!foundSubField) {
			// Campo non trovato: cerca nella superclasse con lo stesso indice
			if(xmlField.getSuperclass() != Object.class && xmlField.getSuperclass() != null) {
				setValueRecursive(target, xmlField.getSuperclass(), props, mapper, index, strValue);
			}
		}
	}
	
	/**
	 * Instanzia un campo
	 * 
	 * @param f
	 * @return la nuova istanza, o null per i tipi valore
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	private Object createInstance(Field f) throws InstantiationException, IllegalAccessException {

		if (f.getType() == java.lang.String.class 
		 || f.getType() == java.lang.Boolean.class
		 || f.getType() == java.math.BigInteger.class 
		 || f.getType() == java.math.BigDecimal.class
		 || f.getType() == javax.xml.datatype.XMLGregorianCalendar.class
		 || f.getType() == java.lang.Integer.class
		 || f.getType() == java.lang.Double.class
		 || f.getType() == java.lang.Long.class
		 || f.getType() == java.lang.Short.class
		 || f.getType() == java.lang.Float.class) {
			return null;
		} else {
			return f.getType().newInstance();
		}
	}
		
	@Override
	public Configuration getConfigurationInfo() {
		return _props.getConfiguration();
	}
}

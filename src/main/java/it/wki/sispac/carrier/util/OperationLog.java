/*
 * Builds one registry-stamp record for the central logging service and sends it over SOAP. The
 * setters fill the single RegistryStampElement created in the constructor, dropping or cutting
 * values that exceed the field limits. The Italian-named setters map business fields onto the
 * generic fields: outcome, SAP code, campaign type and app version go to custom tags 1 to 4. send,
 * or its alias write, wraps the record in a one-element array and posts it with the credentials
 * held by the instance, so the same record can be changed and sent again.
 */
package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.registrystamp.ArrayOfRegistryStampElement;
import it.wki.sispac.carrier.external.registrystamp.RSwsSoap;
import it.wki.sispac.carrier.external.registrystamp.RegistryStampElement;
import it.wki.sispac.carrier.external.registrystamp.SOAPAuthHeader;
import it.wki.sispac.carrier.net.RegistryStampFactory;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * E' utilizzata per effetuare il log delle operazioni nel logging centrale
 */
public class OperationLog {

  private String username = null;

  private String password = null;

  private static final Logger logger = Logger.getLogger(OperationLog.class.getName());

  /**
   * Record under construction; every setter writes into it and send transmits it as it stands, so
   * fields never set keep their initial values.
   */
  private RegistryStampElement stamp = null;

  public OperationLog() {
    // credenziali di autenticazione al servizio di logging
    username = "logging_user";
    password = "CHANGE_ME";
    stamp = new RegistryStampElement();
  }

  /**
   * Converts through a GregorianCalendar to an XMLGregorianCalendar; if the datatype factory
   * cannot be created the stack trace is printed and a null timestamp is stored.
   */
  public final void setTimestamp(Date p_timestamp) {
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(p_timestamp);
    XMLGregorianCalendar theDate = null;
    try {
      theDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
    } catch (DatatypeConfigurationException e) {
      e.printStackTrace();
    }
    stamp.setTimestamp(theDate);
  }

  /**
   * Imposta il NOME dell'applicazione, ignorato se nullo o piu' lungo di 20 caratteri
   *
   * @param p_idApplication nome dell'applicazione
   */
  public final void setIdApplication(String p_idApplication) {
    if (p_idApplication != null && p_idApplication.length() <= 20) {
      stamp.setIdApplication(p_idApplication);
    }
  }

  /**
   * Same rule as the application id with a 30-character limit: a null or longer value is ignored
   * and the previous value is kept.
   */
  public final void setIdLicense(String p_idLicense) {
    if (p_idLicense != null && p_idLicense.length() <= 30) {
      stamp.setIdLicense(p_idLicense);
    }
  }


  /**
   * Passed through without any length or null check.
   */
  public final void setIdOperation(String p_id_operation) {
    stamp.setIdOperation(p_id_operation);
  }

 /**
  * Unlike the id setters, a long value is cut to its first 255 characters rather than ignored, and
  * null clears the tag; tags 2 to 4 follow the same rule.
  */
 public final void setCustomTag1 ( String p_custom_tag_1) {
		if(p_custom_tag_1!= null) {
			if(p_custom_tag_1.length()> 255) {
				stamp.setCustomTag1(p_custom_tag_1.substring(0, 255));
			} else {
				stamp.setCustomTag1(p_custom_tag_1);
			}
		} else {
			stamp.setCustomTag1(null);
		}
}

  public final void setCustomTag2 ( String p_custom_tag_2) {
		if(p_custom_tag_2!= null) {
			if(p_custom_tag_2.length()> 255) {
				stamp.setCustomTag2(p_custom_tag_2.substring(0, 255));
			} else {
				stamp.setCustomTag2(p_custom_tag_2);
			}
		} else {
			stamp.setCustomTag2(null);
		}
}

  public final void setCustomTag3 ( String p_custom_tag_3) {
		if(p_custom_tag_3!= null) {
			if(p_custom_tag_3.length()> 255) {
				stamp.setCustomTag3(p_custom_tag_3.substring(0, 255));
			} else {
				stamp.setCustomTag3(p_custom_tag_3);
			}
		} else {
			stamp.setCustomTag3(null);
		}
}
  public final void setCustomTag4 ( String p_custom_tag_4) {
		if(p_custom_tag_4!= null) {
			if(p_custom_tag_4.length()> 255) {
				stamp.setCustomTag4(p_custom_tag_4.substring(0, 255));
			} else {
				stamp.setCustomTag4(p_custom_tag_4);
			}
		} else {
			stamp.setCustomTag4(null);
		}
}


/**
 * Invia il log al servizio di logging centrale.
 * @return	true se il servizio non ha restituito errori, false altrimenti
 * @throws CommandFailure
 */
  public final boolean send() throws CommandFailure {

    // The service takes a list, so the single record goes into a one-element array.
    ArrayOfRegistryStampElement allStamps = new ArrayOfRegistryStampElement();
    allStamps.getRegistryStampElement().add(stamp);

    RSwsSoap stampSoap= RegistryStampFactory.getInstance().getRegistryStampSoap ( );

    SOAPAuthHeader auth = new SOAPAuthHeader();
    auth.setUsername(username);
    auth.setPassword(password);

    // A null result means success; any returned string is taken as the error text.
    String result = stampSoap.stamp(allStamps, auth);

    if (result != null) {
      logger.warning("Attenzione, non e' stato possibile contattare il servizio di logging: "+result);
      return false;
    }
    return true;
  }

  public final void setDataOperazione(Date p_dataOperazione) {
    setTimestamp(p_dataOperazione);
  }

  public final void setIdTipoOperazione(String p_idTipoOperazione) {
    setIdOperation(p_idTipoOperazione);
  }

  /**
   * The outcome is stored in custom tag 1, so it is cut at 255 characters.
   */
  public final void setEsitoOperazione(String p_esitoOperazione) {
    setCustomTag1(p_esitoOperazione);
  }

  public final void setCodiceSap(String p_codiceSap) {
    setCustomTag2(p_codiceSap);
  }

  public final void setTipoCampagna(String p_tipoCampagna) {
    setCustomTag3(p_tipoCampagna);
  }

  public final void setAppVersion(String p_appVersion) {
    setCustomTag4(p_appVersion);
  }

  public final boolean write() throws CommandFailure {
    return send();
  }
}

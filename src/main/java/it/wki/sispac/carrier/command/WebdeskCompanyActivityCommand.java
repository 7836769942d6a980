/*
 * Sends the activity list of one company to the Webdesk WSService04 insertAttivita call and
 * answers with a bare 200 output. execute2 sets the service factory's timeout and gets the service
 * for the requested environment. It then builds a credential, a filter that selects the company by
 * its fiscal data, and an Attivita entry for each requested activity. A single call sends all of
 * them together with the request's override flag. A request without authentication, company or
 * activities, or a service fault, ends with a 500 CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfAttivita;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Attivita;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.MnemonicCode;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskAnagType;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskCompanyActivitiesType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

/**
* Inserisce su Webdesk (servizio WSService04) le attività dell'azienda indicata nella richiesta.
* 
* Se la variabile d'ambiente BPWDPS è impostata, la password viene letta da essa e decifrata.
*/
public final class WebdeskCompanyActivityCommand extends AbstractCarrierCommand2 implements CarrierCommand {
	public WebdeskCompanyActivityCommand(final CarrierSession theSession, final CarrierInput theRequest)
	{
		super(theSession, theRequest);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		WebdeskCompanyActivitiesType params = getInput().getOperation().getWebdeskCompanyActivities();
		WebdeskServiceFactory factory = WebdeskServiceFactory.getInstance();
		// The request timeout is passed both to the factory before the service is obtained and to
		// the service itself afterwards.
		factory.setTimeout(params.getTimeout());
		WebdeskEnvironment environment = WebdeskEnvironment.fromString(params.getEnvironment().value());
		it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04 serv = factory.getWsService04(environment);
		factory.applyTimeout(serv, params.getTimeout());
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory objFact = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		Credential cred = objFact.createCredential();
		// All four parts must be present. The activity list may still be empty, in which case an
		// empty ArrayOfAttivita is sent.
		if(params.getAuthentication() != null && params.getCompany() != null && params.getActivities() != null && params.getActivities().getActivity() != null)
		{
			JAXBElement<String> studio =	objFact.createCredentialStudio(params.getAuthentication().getStudio());
			JAXBElement<String> login =	objFact.createCredentialLogin(params.getAuthentication().getLogin());
			JAXBElement<String> password;
			String psSw = System.getenv("BPWDPS");
			if (psSw!=null && !psSw.isEmpty()) // hai impostato la variabile globale BPWDPS
			{
				psSw = BPCrypt.decrypt(psSw);
				password = objFact.createCredentialPassword(psSw);
			}
			else // NON hai impostato la variabile globale BPWDPS
			{
				password = objFact.createCredentialPassword(params.getAuthentication().getPassword());
			}
			cred.setStudio(studio);
			cred.setLogin(login);
			cred.setPassword(password);
			CustomersFilter filter = objFact.createCustomersFilter();
			FiltroClienteFiscale fltCliFisc = objFact.createFiltroClienteFiscale();
			// The tax code is always set; the VAT number is set only when present and non-empty.
			fltCliFisc.setCodiceFiscale(objFact.createFiltroClienteFiscaleCodiceFiscale(params.getCompany().getTaxCode()));
			if(params.getCompany().getPiva() != null && !params.getCompany().getPiva().isEmpty())
			{
				fltCliFisc.setPartitaIva(objFact.createFiltroClienteFiscalePartitaIva(params.getCompany().getPiva()));
			}
			// Type F maps to a physical person, and every other type to a legal person.
			fltCliFisc.setTipoSoggetto(params.getCompany().getType() == WebdeskAnagType.F ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON);
			filter.setSelezionaPerDatiFiscali(objFact.createCustomersFilterSelezionaPerDatiFiscali(fltCliFisc));
			ArrayOfAttivita listActs = objFact.createArrayOfAttivita();
			for(WebdeskCompanyActivitiesType.Activities.Activity curacts : params.getActivities().getActivity())
			{
				Attivita curAct = objFact.createAttivita();
				curAct.setAtecoCode(objFact.createAttivitaAtecoCode(curacts.getAtecoCode()));
				curAct.setAttivitaDescrizione(objFact.createAttivitaAttivitaDescrizione(curacts.getDescription()));
				curAct.setAttivitaPrevalente(curacts.isIsMainActivity());
				MnemonicCode code = objFact.createMnemonicCode();
				// The first character of codana selects the customer type and the rest becomes the
				// mnemonic code. "2123" gives code "123" with a physical person, while "1123"
				// gives the same code with a legal person. The value needs at least one character.
				code.setCode(objFact.createMnemonicCodeCode(curacts.getCodana().substring(1)));
				code.setCustomerType(curacts.getCodana().startsWith("2") ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON);
				curAct.setMnemonicCode(objFact.createAttivitaMnemonicCode(code));
				listActs.getAttivita().add(curAct);
			}
			try
			{
				// The override flag from the request is passed through unchanged, in one call for
				// the whole list.
				serv.insertAttivita(cred, filter, listActs, params.getActivities().isOverride());
			}
			catch(IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage exc)
			{
				// Only the WSService04 insert fault is caught and rewrapped, with its message, as
				// a 500; other exceptions propagate.
				throw new CommandFailure(500L, exc.getMessage());
			}
			// Success carries no result body, only the 200 status and its description.
			CarrierOutput anOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
			CarrierResponses.writeOutput(getSession(), anOutput);
		}
		else
		{
			throw new CommandFailure(500L, "Richiesta malformata!"); 
		}
	}

	@Override
	public final String getCommandName()
	{
		return "webdesk-company-activity";
	}
}

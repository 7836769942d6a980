/*
 * Reports a studio's Webdesk customer state as a StatusWebdeskResultType written to the carrier
 * output. Credentials come from the input, with the password replaced when the BPWDPS variable is
 * set. Without a query, getVariazioneAbilitazioni is called first and adds one "SS" news entry per
 * changed customer. getStatus is then always called, filtered by the query when there is one, and
 * adds one news entry per counter row. Service faults become CommandFailure with status 500 or
 * 401, and the total is set only after both phases have filled the list.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomersFilter2;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfModuloAttivo;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfReportVariazioniCliente;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter2;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04GetStatusWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ModuloAttivo;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ReportContatoreCliente03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ReportContatoriResult03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ReportVariazioniCliente;
import it.wki.sispac.carrier.external.webdesk.wsservice04.VariazioneOutput;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskGetStatusType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.StatusWebdeskResultType;
import it.wki.sispac.carrier.xml.carrieroutput.StatusWebdeskResultType.ContentNews;

import java.io.IOException;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;

public final class WebdeskGetStatusCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	@Override
	public final String getCommandName() {
		return "webdesk-get-status";
	}

	public WebdeskGetStatusCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		// The static factory is reassigned at the start of every run, and it must be set before
		// any news object is created below.
		factory = new ObjectFactory();
		
		//
		// carica l'oggetto dal file
		//
		WebdeskGetStatusType content = getInput().getOperation().getWebdeskGetStatus();
		
		/* Password Tunnel */
		String bwdps = System.getenv("BPWDPS");
		// When BPWDPS is set and not empty, its decrypted value overwrites the password in the
		// input object, so the credentials built below use it instead.
		if (bwdps != null && !bwdps.isEmpty())
			content.setPassword(BPCrypt.decrypt(bwdps));
			
		//
		// inizializza l'ambiente
		//
		WebdeskServiceFactory.getInstance().setTimeout(content.getTimeout());
		// setTimeout is called before the proxy is obtained and applyTimeout after it, so the
		// input timeout is given to the factory and also to the returned proxy.
		IWSService04 wsservice03 = WebdeskServiceFactory.getInstance().getWsService04(
				WebdeskEnvironment.fromString(content.getEnvironment().value()));
		
		WebdeskServiceFactory.getInstance().applyTimeout(wsservice03, content.getTimeout());

		//
		// esegui
		//
		
		// Nel caso di prendi lo stato... calcolo l'oggetto completo...
		StatusWebdeskResultType wdresult = factory.createStatusWebdeskResultType();			
		

		// This is the service-side factory, not the output ObjectFactory held in the static field;
		// the credential parts must be wrapped in its JAXBElements.
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory wdFactory = 
											new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		Credential credentials = wdFactory.createCredential();				
		JAXBElement<String> cStudio = wdFactory.createCredentialStudio(content.getStudio());
		JAXBElement<String>	cLogin = wdFactory.createCredentialLogin(content.getLogin());
		JAXBElement<String>	cPasswd = wdFactory.createCredentialPassword(content.getPassword());
		
		credentials.setStudio(cStudio);
		credentials.setLogin(cLogin);
		credentials.setPassword(cPasswd);
		
		try {

			ArrayOfint statuscodes = wdFactory.createArrayOfint();
			// With full status, an empty list is sent. Otherwise only codes 2, 16 and 17 are
			// requested, and 16 and 17 are folded into a single ALERT entry further down.
			if (!content.isFullStatus()) {
				statuscodes.getInt().add(2);
				statuscodes.getInt().add(16);
				statuscodes.getInt().add(17);
			}
			
			if (content.getQuery() == null) {
			
				// This branch runs only without a query. A failure here is caught below as a 401,
				// and getStatus is still called afterwards.
				VariazioneOutput wdvar = wsservice03.getVariazioneAbilitazioni(credentials, content.getLastUpdate());
	
				if (wdvar != null && wdvar.getReportVariazioniCliente() != null) {
					
					// The last-update value returned by the service is passed back so that the
					// caller can send it as getLastUpdate on its next request.
					wdresult.setWdLastUpdate(wdvar.getVariazioneOutputData().getValue());
					
					ArrayOfReportVariazioniCliente arr = wdvar.getReportVariazioniCliente().getValue();
					for (ReportVariazioniCliente cv: arr.getReportVariazioniCliente()) {
		
						//
						// trasforma in op sys
						// mketto con l'head originario (es 1, 2)
						//
						String code = CarrierUtils.trimTrailing(cv.getCodiceMnemonico().getValue());
						// A row is skipped if its trimmed code is null or its customer type is
						// missing or NONE, because no customer id can be built for it.
						if (code == null)
							continue;
						
						if (	cv.getCustomerType() == null ||
								cv.getCustomerType() == CustomerType.NONE)
							continue;
						
						// The customer id is the trimmed code with a type prefix. For example,
						// "ABC  " for a PHYSICAL_PERSON becomes "2ABC", and for any other type it
						// becomes "1ABC".
						String codeStudio = (cv.getCustomerType() == CustomerType.PHYSICAL_PERSON ? "2" : "1") + code;
							
						//
						// produce
						//
						ContentNews news = factory.createStatusWebdeskResultTypeContentNews();
		
						news.setIdCustomer(codeStudio);
						if (cv.getCodiceFiscale() != null)
							news.setIdLegalCode(cv.getCodiceFiscale().getValue());
		
						String servicesStatus = "";							
						if (cv.getModuliAttivi() != null) {
							ArrayOfModuloAttivo lmodAtt = cv.getModuliAttivi().getValue();
							if (lmodAtt.getModuloAttivo() != null) {
								for (ModuloAttivo modAtt: lmodAtt.getModuloAttivo()) {
									// Each active module adds its code and a semicolon. For
									// example, modules 5 and 9 give "5;9;".
									servicesStatus += modAtt.getCodiceAdempimento().toString() + ";";
								}					
							}
						}
						news.setCodiceNewsContent("SS");
						// A deleted customer still produces an entry, but its services status is
						// empty.
						if (cv.isCancellato())
							news.setServicesStatus("");
						else
							news.setServicesStatus(servicesStatus);
		
						wdresult.getContentNews().add(news);
					}	
				}
						
			}
			
			ArrayOfCustomersFilter2 filtroClienti = null;
			ArrayOfint contentNews = null;
			
			// Both filters stay null without a query. With a query, getStatus is limited to one
			// customer and one news content code.
			if (content.getQuery() != null) {
				
				filtroClienti = wdFactory.createArrayOfCustomersFilter2();
				CustomersFilter2 cf = wdFactory.createCustomersFilter2();

				CustomerType customerType = CustomerType.PHYSICAL_PERSON;
				// The first character of the id selects the type, where "1" means LEGAL_PERSON and
				// anything else means PHYSICAL_PERSON. substring(1) then removes that prefix. For
				// example, "1XYZ" searches for code "XYZ" as a legal person.
				if (content.getQuery().getIdCustomer().startsWith("1"))
					customerType = CustomerType.LEGAL_PERSON;
					
				if (content.getQuery().getCfCustomer() == null) {
					FiltroClienteCodice filtrocli = wdFactory.createFiltroClienteCodice();
					filtrocli.setCodiceMnemonico(wdFactory.createFiltroClienteCodiceCodiceMnemonico(
							CarrierUtils.trimTrailing(content.getQuery().getIdCustomer().substring(1))));
					filtrocli.setTipoSoggetto(customerType);
					
					cf.setSelezionaPerCodice(wdFactory.createCustomersFilterSelezionaPerCodice(filtrocli));
				}
				else {
					FiltroClienteFiscale filtroFiscale = wdFactory.createFiltroClienteFiscale();
					filtroFiscale.setCodiceFiscale(wdFactory.createFiltroClienteFiscaleCodiceFiscale(
							content.getQuery().getCfCustomer()));
					filtroFiscale.setTipoSoggetto(customerType);
					
					cf.setTipoPersonaAttivita(wdFactory.createCustomersFilter2TipoPersonaAttivita(
							customerType == CustomerType.LEGAL_PERSON ? 2 : 1));
					cf.setCodiceMnemAttivita(
							wdFactory.createCustomersFilter2CodiceMnemAttivita(
									CarrierUtils.trimTrailing( CarrierUtils.trimTrailing(
											content.getQuery().getIdCustomer().substring(1)))));
					cf.setSelezionaPerDatiFiscali(wdFactory.createCustomersFilter2SelezionaPerDatiFiscali(filtroFiscale));
					
				}
				filtroClienti.getCustomersFilter2().add(cf);
				
				contentNews = wdFactory.createArrayOfint();
				contentNews.getInt().add(new Integer(content.getQuery().getCodiceNewsContent()));
			}
			
			ReportContatoriResult03 rcRes = wsservice03.getStatus(credentials, filtroClienti, contentNews, statuscodes, false);
					
			if (	rcRes.getClienti() != null &&
					rcRes.getClienti().getValue() != null &&
					rcRes.getClienti().getValue().getReportContatoreCliente03() != null) {
				
				Iterator<ReportContatoreCliente03> it = rcRes.getClienti().getValue()
					.getReportContatoreCliente03().iterator();
					
				// Only the first row with status 16 or 17 becomes an ALERT entry, and later such
				// rows are skipped. An ALERT entry carries no customer id, count or description.
				Boolean	hasAlert = false;
				while (it.hasNext()) {
					
					ReportContatoreCliente03 rc = it.next();

					ContentNews news = factory.createStatusWebdeskResultTypeContentNews();
					
					if (	rc.getCodiceStato() != null &&
							(rc.getCodiceStato() == 16 || rc.getCodiceStato() == 17)) {
	
						if (hasAlert)
							continue;
						
						hasAlert = true;
						news.setCodiceNewsContent("ALERT");
					}
					else {
						String code = CarrierUtils.trimTrailing(rc.getCodiceMnemonico().getValue());
						if (code == null)
							continue;
						
						if (	rc.getCustomerType() == null ||
								(rc.getCustomerType() != 1 &&
								 rc.getCustomerType() != 2)) 				 
									continue;
						
						// The numeric type is mapped with the opposite digits: 1 gives prefix "2"
						// and 2 gives prefix "1". Any other value has already been skipped above.
						String codeStudio = (rc.getCustomerType() == 1 ? "2" : "1") + code;
						
						// Rows with a zero count produce no entry.
						if (rc.getQta() == 0)
							continue;
						
						news.setNewsDescription(rc.getAdempimento().getValue());			
						
						news.setNumber(rc.getQta());
						news.setCodiceNewsContent(rc.getCodiceAdempimento().toString());
						news.setIdCustomer(codeStudio);
						
						if (rc.getCodiceFiscaleCliente() != null)
							news.setIdLegalCode(rc.getCodiceFiscaleCliente().getValue());
						if (rc.getAnno() != null &&	rc.getAnno().getValue() != null)
							news.setYear((rc.getAnno().getValue()).toString());
						if (rc.getCodici() != null) {
							// ssCodes stays null unless at least one non-null code exists. For
							// example, ["A", null, "B"] gives "A;B;", while an all-null list
							// leaves it null.
							String ssCodes = null;
							ArrayOfstring arraySs =	rc.getCodici().getValue();
							if	(arraySs.getString() != null) {
								for (String ssCode : arraySs.getString()) {
									if (ssCode == null)
										continue;
									if (ssCodes == null)
										ssCodes = "";
									ssCodes += ssCode + ";";
								}
							}
							news.setSsCodes(ssCodes);
						}
					}	
					// ALERT rows also pass through this check. A row whose customer type is null
					// is kept.
					if (rc.getCustomerType() == null || rc.getCustomerType() != 0)	
						wdresult.getContentNews().add(news);
				}
			}	
		}
		catch (IWSService04GetStatusWebSuiteWSFaultFaultFaultMessage e) {
			// A fault from getStatus gives status 500. Its message is used when present, otherwise
			// a generic one.
			throw new CommandFailure(500, e.getFaultInfo() == null || e.getFaultInfo().getMessage() == null ? 
					"Errore generico nella comunicazione con webdesk!" :
					e.getFaultInfo().getMessage().getValue());
		}
		catch (IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage e1) {
			// A fault from the variations call gives status 401. It falls back to a credentials
			// message when the fault has no text.
			throw new CommandFailure(401, e1.getFaultInfo() == null || e1.getFaultInfo().getMessage() == null ? 
					"Credenziali di webdesk errate!" :					 
					e1.getFaultInfo().getMessage().getValue());
		}
	
		// Total counts the entries from both phases: the SS entries from variations plus the
		// counter and ALERT entries.
		wdresult.setTotal(wdresult.getContentNews().size());
		
		//
		// scrittura risultato
		//
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200, CarrierUtils.describeCode(200));

		//
		// aggiunge risultato specifico del comando al container di output
		//
		carrierOutput.setStatusWebdeskResult(wdresult);

		//
		// scrive
		//
		CarrierResponses.writeOutput(getSession(), carrierOutput);

	}
	
	/**
	 * The field is static, so one instance is shared by every command object and is overwritten on
	 * each call to execute2.
	 */
	private static ObjectFactory factory = null;
}

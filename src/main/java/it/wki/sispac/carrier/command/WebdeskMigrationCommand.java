/*
 * Migrates a customer registry to webdesk, or checks a migration code and saves the registry
 * webdesk returns for it. The method in the input picks the path. With POST, the registries in the
 * PJ file are read, the first is inserted through InserisciCustomersMigrazione, and a second, if
 * present, is sent to insertCustomers. With any other method, VerificaCodiceMigrazione is called
 * and the registry from its reply is written back to the same PJ file. Both paths use one
 * credential and two service clients bound to the chosen environment and timeout. Any failure ends
 * as a CommandFailure with code 500, and only a full run writes the 200 output.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.external.mef.registry.RegistryList;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ArrayOfCustomerModules;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InserisciCustomersMigrazioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskMigrationType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

public final class WebdeskMigrationCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	/**
	 * These fields are filled by execute2 on each run and carry the input, the clients and the
	 * credentials between its steps.
	 */
	private WebdeskMigrationType webdeskMigration = null;
	private IWSService04 wsService = null;
	private Credential credential = null;
	private IWSCustomersService02 wsCustomersService = null;
	private Credential customersCredential = null;

	@Override
	public final String getCommandName() {
		return "webdesk-migration";
	}

	public WebdeskMigrationCommand(CarrierSession carrierSession, CarrierInput input) {
		super(carrierSession, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		webdeskMigration = getInput().getOperation().getWebdeskMigration();

		// When BPWDPS is set and not empty, its decrypted value replaces the password from the
		// input before the credential is built, so it wins over the XML value.
		String envBpWdPs = System.getenv("BPWDPS");
		if (envBpWdPs != null && !envBpWdPs.isEmpty())
			webdeskMigration.getAuthentication().setPassword(BPCrypt.decrypt(envBpWdPs));

		// The timeout is set on the factory before the clients are obtained and then applied again
		// to each client, so both calls use the same limit.
		WebdeskServiceFactory.getInstance().setTimeout(webdeskMigration.getTimeout());
		// The same environment string from the input picks the endpoint for both services.
		wsService = WebdeskServiceFactory.getInstance().getWsService04(WebdeskEnvironment.fromString(webdeskMigration.getEnvironment().value()));
		wsCustomersService = WebdeskServiceFactory.getInstance().getWsCustomersService02(WebdeskEnvironment.fromString(webdeskMigration.getEnvironment().value()));

		WebdeskServiceFactory.getInstance().applyTimeout(wsService, webdeskMigration.getTimeout());
		WebdeskServiceFactory.getInstance().applyTimeout(wsCustomersService, webdeskMigration.getTimeout());

		// This factory is the wsservice04 one, so the credential has that service's type; the
		// customers service needs its own copy built later.
		ObjectFactory objectFactory = new ObjectFactory();
		credential = objectFactory.createCredential();
		JAXBElement<String> studio = objectFactory.createCredentialStudio(webdeskMigration.getAuthentication().getStudio());
		JAXBElement<String> login = objectFactory.createCredentialLogin(webdeskMigration.getAuthentication().getLogin());
		JAXBElement<String> password = objectFactory.createCredentialPassword(webdeskMigration.getAuthentication().getPassword());
		credential.setStudio(studio);
		credential.setLogin(login);
		credential.setPassword(password);

		// Se il metodo scelto è post allora chiamare il WS InserisciCustomersMigrazione, altrimenti chiamare il WS VerificaCodiceMigrazione.
		if (webdeskMigration.getMethod().equalsIgnoreCase("POST")) {
			// Converto il file XML letto dal parametro in input in un oggetto.
			Coordinator c = new Coordinator(null);
			// Only the first registry is sent as a customer; a second one, if present, is handled
			// after the migration succeeds.
			RegistryList list;
			// Oggetti della Factory usati per costruire le richieste da passare ai WebService.
			it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory objectFactory04 = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
			try {
				// retrieveDomTree returns a generic object, which is cast here, so a PJ file with
				// another root type fails with a ClassCastException that this block does not
				// catch.
				list = (RegistryList) c.retrieveDomTree(webdeskMigration.getPjFile());
				// Verifico che la lista di anagrafiche estratte contenga almeno una anagrafica.
				if (list.getRegistry() == null || list.getRegistry().size() <= 0)
					throw new CommandFailure(500L, "Non sono state anagrafiche da migrare verso webdesk!");
				// Creo il wrapper alla prima anagrafica da migrare verso webdesk.
				RegistryWrapper registryWrapper = new RegistryWrapper(list.getRegistry().get(0));
				ArrayOfCustomer cs;
				cs = objectFactory04.createArrayOfCustomer();
				cs.getCustomer().add(registryWrapper.buildCustomer());
				// The migration code from the input and the activities of the first registry go
				// with the single customer in one call.
				InsertCustomersResult migrationResult = wsService.inserisciCustomersMigrazione(credential, cs, webdeskMigration.getMigrationCode(), registryWrapper.toAttivitaArray());
				// Ogni volta che viene eseguita una insert controllo che venga ritornato il riferimento alla anagrafica appena creata.
				if (migrationResult == null || migrationResult.getInserted() == null || migrationResult.getInserted().getValue() == null ||
						migrationResult.getInserted().getValue().getManagedCustomer() == null || migrationResult.getInserted().getValue().getManagedCustomer().size() <= 0 ||
						migrationResult.getInserted().getValue().getManagedCustomer().get(0) == null ||
						migrationResult.getInserted().getValue().getManagedCustomer().get(0).getMnemonicCode() == null ||
						!cs.getCustomer().get(0).getMnemonicCode().getValue().equals(migrationResult.getInserted().getValue().getManagedCustomer().get(0).getMnemonicCode().getValue())) {
					// Every reason from every not-included customer is appended on its own line,
					// and null containers along the way are skipped.
					String reasons = "";
					if (migrationResult != null && migrationResult.getNotIncluded() != null &&
							migrationResult.getNotIncluded().getValue() != null && migrationResult.getNotIncluded().getValue().getUnmanagedCustomer() != null)
						for (UnmanagedCustomer unmanagedCustomer : migrationResult.getNotIncluded().getValue().getUnmanagedCustomer()) {
							if (unmanagedCustomer != null && unmanagedCustomer.getReasons() != null)
								if (unmanagedCustomer.getReasons().getValue() != null &&
										unmanagedCustomer.getReasons().getValue().getString() != null)
									for (String reason : unmanagedCustomer.getReasons().getValue().getString())
										reasons += "\n" + reason;
						}
					// The message names the tax code of the legal person in the first registry,
					// followed by any reasons webdesk gave.
					throw new CommandFailure(500L, "L'anagrafica " + registryWrapper.getRegistry().getPersonaGiuridica().getCodiceFiscale() + " non \u00e8 stata acquisita da webdesk!" + reasons);
				}
				// Chiamo il WebService insertCustomers per impostare l'imprenditore (Persona Fisica) nella ditta individuale.
				if (list.getRegistry().size() > 1) {
					registryWrapper = new RegistryWrapper(list.getRegistry().get(1));
					// From here on registryWrapper refers to the second registry, and the first
					// wrapper is no longer needed.
					CustomerModules cm = registryWrapper.buildCustomerModules();
					ArrayOfCustomerModules cms;
					it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory objectFactory02 = new it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory();
					cms = objectFactory02.createArrayOfCustomerModules();
					// The modules list is set to an empty guid array before the customer is added
					// to the request.
					cm.setModules(objectFactory02.createCustomerModulesModules(objectFactory02.createArrayOfguid()));
					cms.getCustomerModules().add(cm);
					// Copio le credenziali nel formato richiesto dal servizio WSCustomersService02.
					customersCredential = objectFactory02.createCredential();
					// Each field is copied one by one into a new credential. Fields that are null in
					// the source stay unset.
					if (credential != null) {
						// These copies depend on the studio, login and password set on credential
						// just above.
						if (credential.getStudio() != null && credential.getStudio().getValue() != null)
							customersCredential.setStudio(objectFactory02.createCredentialStudio(credential.getStudio().getValue()));
						if (credential.getLogin() != null && credential.getLogin().getValue() != null)
							customersCredential.setLogin(objectFactory02.createCredentialLogin(credential.getLogin().getValue()));
						if (credential.getPassword() != null && credential.getPassword().getValue() != null)
							customersCredential.setPassword(objectFactory02.createCredentialPassword(credential.getPassword().getValue()));
					}
					try {
						InsertCustomersResult insertResult;
						insertResult = wsCustomersService.insertCustomers(customersCredential, cms);
						// Only the presence of the managed-customer list is checked here; unlike
						// the first call, its contents and mnemonic code are not compared.
						if (insertResult == null || insertResult.getInserted() == null || insertResult.getInserted().getValue() == null ||
								insertResult.getInserted().getValue().getManagedCustomer() == null) {
							String reasons = "";
							if (insertResult != null && insertResult.getNotIncluded() != null &&
									insertResult.getNotIncluded().getValue() != null && insertResult.getNotIncluded().getValue().getUnmanagedCustomer() != null)
								for (UnmanagedCustomer unmanagedCustomer : insertResult.getNotIncluded().getValue().getUnmanagedCustomer()) {
									if (unmanagedCustomer != null && unmanagedCustomer.getReasons() != null)
										if (unmanagedCustomer.getReasons().getValue() != null &&
												unmanagedCustomer.getReasons().getValue().getString() != null)
											for (String reason : unmanagedCustomer.getReasons().getValue().getString())
												reasons += "\n" + reason;
								}
							// The message says the migration succeeded because the first insert
							// has already gone through and is not undone here.
							throw new CommandFailure(500L, "L'operazione di Migrazione \u00e8 avvenuta correttamente ma si \u00e8 verificato un errore tentando di comunicare la Persona Fisica legata alla ditta individuale!" + reasons);
						}
					} catch (IWSCustomersService02InsertCustomersWebSuiteWSFaultFaultFaultMessage e) {
						// The fault's error code and message are appended to the same text used
						// when the result is missing.
						throw new CommandFailure(500L, "L'operazione di Migrazione \u00e8 avvenuta correttamente ma si \u00e8 verificato un errore tentando di comunicare la Persona Fisica legata alla ditta individuale!" +
								e.getFaultInfo().getCodeError().getValue() + " - " + e.getFaultInfo().getMessage().getValue());
					}
				}
			} catch (IWSService04InserisciCustomersMigrazioneWebSuiteWSFaultFaultFaultMessage e) {
				// Only the fault of the first call is caught here. A CommandFailure thrown above
				// is not of this type and passes straight through.
				e.printStackTrace();
				throw new CommandFailure(500L, e.getMessage());
			}
		} else {
			try {
				// Any method other than POST, compared ignoring case, leads here to a plain check
				// of the migration code.
				VerificaCodiceMigrazioneXSD2 vcm = wsService.verificaCodiceMigrazione(credential, webdeskMigration.getMigrationCode());
				// The outcome counts as success only when Esito equals "OK", ignoring case.
				if (vcm != null && vcm.getEsito() != null && vcm.getEsito().getValue().equalsIgnoreCase("OK")) {
					// Salvo nel file PJ la risposta del WS VerificaCodiceMigrazione.
					it.wki.external.mef.registry.ObjectFactory registryObjectFactory = new it.wki.external.mef.registry.ObjectFactory();
					// The wrapper turns the verification reply into a registry, which is saved as
					// a one-item list.
					RegistryWrapper registryWrapper = new RegistryWrapper(vcm);
					RegistryList list = registryObjectFactory.createRegistryList();
					list.getRegistry().add(registryWrapper.getRegistry());
					PJCoordinator c = new PJCoordinator(null, "REGISTRY");
					// The handler's static item list is reset right before the list is converted
					// into the PJ file at the input's path.
					PJXmlHandler.resetListXmlItems();
					c.convertFromObject(list, webdeskMigration.getPjFile());
				} else
					throw new CommandFailure(500L, "Errore nella chiamata al WS VerificaCodiceMigrazione! " + (vcm != null && vcm.getMessaggio() != null && !vcm.getMessaggio().isNil() ? vcm.getMessaggio().getValue() : ""));
			} catch (IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage e) {
				e.printStackTrace();
				throw new CommandFailure(500L, e.getMessage());
			}
		}

		// This is reached only when no CommandFailure was thrown on either path.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		CarrierResponses.writeOutput(getSession(), carrierOutput);
	}
}

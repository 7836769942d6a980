/*
 * Converts one customer record between the registry model (RegistryType) and the webdesk models
 * (Customer, CustomerModules, activity arrays). It can also take a UIL Soggetto or a
 * migration-code check result as the source. The constructor picks a filling path by the exact
 * runtime class of its argument and stores the result in the single registry field. Each build and
 * to method then reads that field and returns a newly created output object. Addresses cross
 * between the models through RegistryAddressAdapter, and each registry address slot is tagged with
 * one webdesk AddressType on output.
 */
package it.wki.sispac.carrier.exchange.registry;

import it.wki.external.mef.registry.AddressType;
import it.wki.external.mef.registry.LegalPersonType;
import it.wki.external.mef.registry.PhysicalPersonType;
import it.wki.external.mef.registry.RegistryType;
import it.wki.external.mef.registry.UilType;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Address;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Customer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerProfiling;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Classe per l'interscambio tra l'anagrafica dei dati utilizzata in SISPAC e
 * quella utilizzata da webdesk/sgd (Oggetti Customer e CustomModules) e quella
 * del CRM-Registry (Oggetto Registry).
 */
public class RegistryWrapper {

	/**
	 * The only state, assigned once by the constructor and read by every build method; getRegistry
	 * hands out this same reference, so a caller's later changes to it show up in subsequent
	 * builds.
	 */
	private RegistryType registry;

	/**
	 * Costruttore a partire da un RegistryType, un Customer o CustomerProfiling
	 * di webdesk, oppure un Soggetto UIL.
	 * 
	 * @param obj
	 */
	public RegistryWrapper(Object obj) {

		// Matching uses getClass().equals, so a subclass of any accepted type falls through to the
		// IllegalArgumentException; a null argument fails earlier with a NullPointerException from
		// getClass().
		if (obj.getClass().equals(it.wki.external.mef.registry.RegistryType.class)) {
			this.registry = (RegistryType) obj;
		} else if (obj.getClass().equals(Customer.class)) {
			Customer customer = (Customer) obj;
			fillFromCustomer(customer);

		} else if (obj.getClass().equals(CustomerProfiling.class)) {
			CustomerProfiling customerProfiling = (CustomerProfiling) obj;
			// The nested customer is unwrapped with getValue() and then goes through the same path
			// as a plain Customer.
			fillFromCustomer(customerProfiling.getCustomer().getValue());
		
		} else if (obj.getClass().equals(Soggetto.class)) {
			Soggetto soggetto = (Soggetto) obj;

			// The Soggetto path fills only the physical person, the residence address and the UIL
			// block. It never copies a codice fiscale, and both build methods set PHYSICAL_PERSON
			// and the mnemonic code only when the codice fiscale is not blank.
			this.registry = new RegistryType();
			// PF
			AddressType indirizzo = new AddressType();
			
			PhysicalPersonType persFisica = new PhysicalPersonType();

			// UIL
			UilType recapitoUil = new UilType();

			persFisica.setCognome(soggetto.getCognome());
			persFisica.setNome(soggetto.getNome());
			persFisica.setDataNascita(soggetto.getDataNascita());

			persFisica.setComuneNascita(soggetto.getComuneNascita());
			persFisica.setProvinciaNascita(soggetto.getProvinciaNascita());
			persFisica.setNazionalita(soggetto.getNazione());
			persFisica.setStatoCivile(soggetto.getStatoCivile());
			persFisica.setCittadinanza(soggetto.getCittadinanza());

			persFisica.setTipoDocumento(soggetto.getDITipo());
			persFisica.setRilasciatoDa(soggetto.getDIRilasciato());
			persFisica.setNumeroDocumento(soggetto.getDINumero());
			// The document date field receives the identity document's expiry date
			// (DIDataScadenza), not an issue date.
			persFisica.setDataDocumento(soggetto.getDIDataScadenza());

			// The residence fields fill an AddressType that is stored as residenzaAnagrafica; no
			// other address slot is set on this path.
			indirizzo.setLocalita(soggetto.getComuneResidenza());
			indirizzo.setProvincia(soggetto.getPrResidenza());
			indirizzo.setIndirizzo(soggetto.getIndirizzoResidenza());
			indirizzo.setNrCivico(soggetto.getNumeroCivicoResidenza());

			indirizzo.setCap(soggetto.getCapResidenza());
			indirizzo.setTelefonoFisso(soggetto.getTelefono());
			indirizzo.setCellulare(soggetto.getCell());
			indirizzo.setEmail(soggetto.getEMail());

			// UIL
			recapitoUil.setErroreSiatel(soggetto.getErroreSiatel());
			// Only these UIL fields are copied; the Siatel error is set just above.
			recapitoUil.setAltroCF(soggetto.getAltroCF());
			recapitoUil.setCategoria(soggetto.getCategoria());
			recapitoUil.setDataIscrizione(soggetto.getDataIscrizione());

			registry.setPersonaFisica(persFisica);
			registry.setResidenzaAnagrafica(indirizzo);
			
			// Setting the UIL block here is the only place this class fills registry.uil; neither
			// build method reads it back.
			registry.setUil(recapitoUil);
			
		} else if (obj.getClass().equals(it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2.class)) {
			fillFromVerifica((it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2) obj);
		} else {
			// Any class not matched above is rejected, so a wrapper always holds a registry built
			// by one of the five paths.
			throw new IllegalArgumentException("RegistryWrapper casting del tipo '" + obj.getClass().getName() + "' tipo non ammasso.");
		}

	}

	/**
	 * Replaces the registry with a fresh one, so nothing from an earlier state survives. The
	 * WebDesk section is created only when the internal code is non-null. The customer type must
	 * be non-null, because switching on a null enum throws a NullPointerException. In the person
	 * branches every wrapped field (mnemonic code, names, codice fiscale, partita IVA, company)
	 * must be present, since getValue() is called on each without a null check.
	 */
	private void fillFromCustomer(Customer customer) {
		it.wki.external.mef.registry.ObjectFactory factoryRegistry;
		
		factoryRegistry = new it.wki.external.mef.registry.ObjectFactory();
		this.registry = factoryRegistry.createRegistryType();

		if (customer.getInternalCode() != null) {
			this.registry.setWebDesk(factoryRegistry.createWebDeskType());
			this.registry.getWebDesk().setCodiceWebDesk(customer.getInternalCode());
		}
	
		// dati principali del customer
		switch (customer.getCustomerType()) {
		case PHYSICAL_PERSON:
			// PF
			PhysicalPersonType persFisica;

			persFisica = factoryRegistry.createPhysicalPersonType();
			persFisica.setCodiceOsra(customer.getMnemonicCode().getValue());
			persFisica.setNome(customer.getFirstName().getValue());
			persFisica.setCognome(customer.getLastName().getValue());
			persFisica.setCodiceFiscale(customer.getCodiceFiscale().getValue());
		
			registry.setPersonaFisica(persFisica);
			break;
		case LEGAL_PERSON:
			LegalPersonType persGiuridica;
			persGiuridica = factoryRegistry.createLegalPersonType();
			persGiuridica.setCodiceDitta(customer.getMnemonicCode().getValue());
			persGiuridica.setCodiceFiscale(customer.getCodiceFiscale().getValue());
			persGiuridica.setPartitaIVA(customer.getPartitaIva().getValue());
			persGiuridica.setRagioneSociale(customer.getCompany().getValue());

			registry.setPersonaGiuridica(persGiuridica);
			break;
		// NONE and any other type leave both person slots empty; only the WebDesk code and the
		// addresses are carried over.
		case NONE:
			break;
		default:
			break;
		}

		// Only the inner address list is null-checked; the addresses wrapper and its value must be
		// non-null here.
		List<it.wki.sispac.carrier.external.webdesk.wsservice04.Address> addresses = customer.getAddresses().getValue().getAddress();

		if (addresses != null) {
			for (Iterator<it.wki.sispac.carrier.external.webdesk.wsservice04.Address> iterator = addresses.iterator(); iterator.hasNext();) {
				it.wki.sispac.carrier.external.webdesk.wsservice04.Address address = iterator.next();

				RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(address);
				// Each address overwrites its slot, so when the list holds several addresses of
				// one type the last one wins. Each address type must also be non-null for the
				// switch.
				switch (address.getAddressType()) {
				case ALTRO:
					this.registry.setUlterioreRecapito(addressWrapper.addressType);
					break;
				case DOMICILIO_FISCALE:
					this.registry.setDomicilioFiscale(addressWrapper.addressType);
					break;
				case RESIDENZA_ANAGRAFICA:
					this.registry.setResidenzaAnagrafica(addressWrapper.addressType);
					break;
				// SEDE_LEGALE shares the residenzaAnagrafica slot with RESIDENZA_ANAGRAFICA. For
				// example, the list [RESIDENZA_ANAGRAFICA A, SEDE_LEGALE B] leaves
				// residenzaAnagrafica = B and drops A.
				case SEDE_LEGALE:
					this.registry.setResidenzaAnagrafica(addressWrapper.addressType);
					break;
				case SEDE_OPERATIVA:
					this.registry.setSedeOperativa(addressWrapper.addressType);
					break;
				default:
					break;

				}

			}
		}
	}

	/**
	 * Costruisce un oggetto CustomerModules con i dati contenuti in questo registry
	 * 
	 * @return
	 */
	public final CustomerModules buildCustomerModules() {

		// The physical-person block runs first and the legal-person block second. When both
		// persons are set, the legal block overwrites the customer type, mnemonic code and codice
		// fiscale, while names stay from the physical person. Each block also appends its own copy
		// of residenzaAnagrafica, so the list then holds two entries built from the same address.
		it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules cm ;
		it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory factoryCM;
		
		factoryCM = new it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory();
		cm = factoryCM.createCustomerModules();

		// CustomerModules.Addresses
		cm.setAddresses(factoryCM.createCustomerModulesAddresses(factoryCM.createArrayOfAddress()));
		// NONE is kept when there is no person, or when a physical person has a blank codice
		// fiscale.
		cm.setCustomerType(CustomerType.NONE);
		
		if (registry.getPersonaFisica() != null) {
			// Type and mnemonic code depend on a non-blank codice fiscale, but the names and the
			// codice fiscale itself are copied in either case.
			if (!CarrierUtils.isBlank(registry.getPersonaFisica().getCodiceFiscale())) {
				cm.setCustomerType(CustomerType.PHYSICAL_PERSON);
				cm.setMnemonicCode(factoryCM.createCustomerModulesMnemonicCode(registry.getPersonaFisica().getCodiceOsra()));
			}
			cm.setFirstName(factoryCM.createCustomerModulesFirstName(registry.getPersonaFisica().getNome()));
			cm.setLastName(factoryCM.createCustomerModulesLastName(registry.getPersonaFisica().getCognome()));
			cm.setCodiceFiscale(factoryCM.createCustomerModulesCodiceFiscale(registry.getPersonaFisica().getCodiceFiscale()));

			if (registry.getResidenzaAnagrafica() != null) {
				// Address
				RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				it.wki.sispac.carrier.external.webdesk.wsservice04.Address addr = addressWrapper.toCustomersAddress();
				addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.RESIDENZA_ANAGRAFICA);
				cm.getAddresses().getValue().getAddress().add(addr );
			}
		}

		if (registry.getPersonaGiuridica() != null) {
			cm.setCustomerType(CustomerType.LEGAL_PERSON);
			cm.setMnemonicCode(factoryCM.createCustomerModulesMnemonicCode(registry.getPersonaGiuridica().getCodiceDitta()));
			cm.setCodiceFiscale(factoryCM.createCustomerModulesCodiceFiscale(registry.getPersonaGiuridica().getCodiceFiscale()));
			cm.setPartitaIva(factoryCM.createCustomerModulesPartitaIva(registry.getPersonaGiuridica().getPartitaIVA()));
			cm.setCompany(factoryCM.createCustomerModulesCompany(registry.getPersonaGiuridica().getRagioneSociale()));
			// Address
			if (registry.getResidenzaAnagrafica() != null) {
				RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				it.wki.sispac.carrier.external.webdesk.wsservice04.Address addr = addressWrapper.toCustomersAddress();

				// A tipoSocieta of "D" (any case) tags the legal person's address as
				// RESIDENZA_ANAGRAFICA; null or any other value tags it SEDE_LEGALE.
				if (registry.getPersonaGiuridica().getTipoSocieta() != null && registry.getPersonaGiuridica().getTipoSocieta().equalsIgnoreCase("D")) {
					addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.RESIDENZA_ANAGRAFICA);
				} else {
					addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_LEGALE);
				}
				cm.getAddresses().getValue().getAddress().add(addr);
			}
		}

		// Customer moduli
		if (registry.getWebDesk() != null) {
			// The internal code and the operator email are each copied only when non-null, and an
			// absent WebDesk section skips both.
			if (registry.getWebDesk().getCodiceWebDesk() != null) {
				cm.setInternalCode(registry.getWebDesk().getCodiceWebDesk());
			}
			if (registry.getWebDesk().getEmailOperatore() != null) {
				// Email operatore
				it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring emailList = factoryCM.createArrayOfstring();
				emailList.getString().add(registry.getWebDesk().getEmailOperatore());
				cm.setEmailList(factoryCM.createCustomerModulesEmailList(emailList));
			}
		}
		
		// Address fiscale
		if (registry.getDomicilioFiscale() != null) {
			// The remaining slots are appended in a fixed order: residence or legal seat first,
			// then fiscal domicile, further contact, and operational seat.
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getDomicilioFiscale());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address addr = addressWrapper.toCustomersAddress();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.DOMICILIO_FISCALE);
			cm.getAddresses().getValue().getAddress().add(addr );
		}
		
		// Address ulteriore recapito
		if (registry.getUlterioreRecapito() != null) {
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getUlterioreRecapito());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address addr = addressWrapper.toCustomersAddress();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.ALTRO);
			// ALTRO addresses get the fixed description "Ulteriore recapito", the only way the
			// output marks this slot apart from other ALTRO addresses.
			addr.setCustomAdressTypeDescription(factoryCM.createAddressCustomAdressTypeDescription("Ulteriore recapito"));
			cm.getAddresses().getValue().getAddress().add(addr );
		}

		// Address sede operativa
		if (registry.getSedeOperativa() != null) {
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getSedeOperativa());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address addr = addressWrapper.toCustomersAddress();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_OPERATIVA);
			cm.getAddresses().getValue().getAddress().add(addr );
		}

		// Each address is produced by a new adapter call; the method itself never assigns to the
		// registry.
		return cm;
	}

	/**
	 * Costruisce un oggetto Customer con i dati contenuti in questo registry
	 * 
	 * @return
	 */
	public final Customer buildCustomer() {

		// Follows the same rules and address order as buildCustomerModules but targets the
		// wsservice04 types, using toService04Address. It copies no operator email.
		Customer customer;
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory factoryService;
		
		factoryService = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();

		customer = factoryService.createCustomer();

		// Customer.Addresses
		customer.setAddresses(factoryService.createCustomerAddresses(factoryService.createArrayOfAddress()));
		customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType.NONE);
		
		if (registry.getPersonaFisica() != null) {
			// As in buildCustomerModules, PHYSICAL_PERSON and the mnemonic code are set only for a
			// non-blank codice fiscale.
			if (!CarrierUtils.isBlank(registry.getPersonaFisica().getCodiceFiscale())) {
				customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType.PHYSICAL_PERSON);
				customer.setMnemonicCode(factoryService.createCustomerMnemonicCode(registry.getPersonaFisica().getCodiceOsra()));
			}
			customer.setFirstName(factoryService.createCustomerFirstName(registry.getPersonaFisica().getNome()));
			customer.setLastName(factoryService.createCustomerLastName(registry.getPersonaFisica().getCognome()));
			customer.setCodiceFiscale(factoryService.createCustomerCodiceFiscale(registry.getPersonaFisica().getCodiceFiscale()));

			if (registry.getResidenzaAnagrafica() != null) {
				// Address
				RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				Address addr = addressWrapper.toService04Address();
				addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.RESIDENZA_ANAGRAFICA);
				customer.getAddresses().getValue().getAddress().add(addr );
			}
		}

		if (registry.getPersonaGiuridica() != null) {
			// A legal person overrides the type, mnemonic code and codice fiscale written by the
			// physical-person block just above.
			customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType.LEGAL_PERSON);
			customer.setMnemonicCode(factoryService.createCustomerMnemonicCode(registry.getPersonaGiuridica().getCodiceDitta()));
			customer.setCodiceFiscale(factoryService.createCustomerCodiceFiscale(registry.getPersonaGiuridica().getCodiceFiscale()));
			customer.setPartitaIva(factoryService.createCustomerPartitaIva(registry.getPersonaGiuridica().getPartitaIVA()));
			customer.setCompany(factoryService.createCustomerCompany(registry.getPersonaGiuridica().getRagioneSociale()));
			// Address
			if (registry.getResidenzaAnagrafica() != null) {
				RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				Address addr = addressWrapper.toService04Address();

				// The same "D" rule applies: a case-insensitive match gives RESIDENZA_ANAGRAFICA,
				// anything else gives SEDE_LEGALE.
				if (registry.getPersonaGiuridica().getTipoSocieta() != null && registry.getPersonaGiuridica().getTipoSocieta().equalsIgnoreCase("D")) {
					addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.RESIDENZA_ANAGRAFICA);
				} else {
					addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_LEGALE);
				}
				customer.getAddresses().getValue().getAddress().add(addr );
			}
		}

		// Customer moduli
		if (registry.getWebDesk() != null && registry.getWebDesk().getCodiceWebDesk() != null) {
			// Both the WebDesk section and its code must be non-null; otherwise the internal code
			// stays unset.
			customer.setInternalCode(registry.getWebDesk().getCodiceWebDesk());
		}

		// Address fiscale
		if (registry.getDomicilioFiscale() != null) {
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getDomicilioFiscale());
			Address addr = addressWrapper.toService04Address();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.DOMICILIO_FISCALE);
			customer.getAddresses().getValue().getAddress().add(addr );
		}

		// Address ulteriore recapito
		if (registry.getUlterioreRecapito() != null) {
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getUlterioreRecapito());
			Address addr = addressWrapper.toService04Address();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.ALTRO);
			// The description is built with the wsservice04 factory so its type matches this
			// Address class.
			addr.setCustomAdressTypeDescription(factoryService.createAddressCustomAdressTypeDescription("Ulteriore recapito"));
			customer.getAddresses().getValue().getAddress().add(addr );
		}

		// Address sede operativa
		if (registry.getSedeOperativa() != null) {
			RegistryAddressAdapter addressWrapper = new RegistryAddressAdapter(registry.getSedeOperativa());
			Address addr = addressWrapper.toService04Address();
			addr.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_OPERATIVA);
			customer.getAddresses().getValue().getAddress().add(addr );
		}
		
		return customer;
	}
	
	

	/**
	 * Returns the live field, not a copy.
	 */
	public final RegistryType getRegistry() {
		return registry;
	}

	public static void main(String argv[]) {
	}

	/**
	 * Builds a legal person registry from the migration-code check: tax code, VAT number, name and
	 * the activities (ateco code, mnemonic code, main flag).
	 */
	private void fillFromVerifica(it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2 referenceVerifica) {
		// Always installs a legal person, even when all three source fields are null. As a result,
		// both build methods report LEGAL_PERSON for a wrapper made from a migration check.
		it.wki.external.mef.registry.ObjectFactory objectFactory = new it.wki.external.mef.registry.ObjectFactory();
		registry = objectFactory.createRegistryType();
		LegalPersonType legalPerson = objectFactory.createLegalPersonType();
		
		// Each wrapped value is null-checked before getValue(), so missing fields simply stay
		// unset.
		if (referenceVerifica.getCodiceFiscale() != null) {
			legalPerson.setCodiceFiscale(referenceVerifica.getCodiceFiscale().getValue());
		}
		if (referenceVerifica.getPartitaIva() != null) {
			legalPerson.setPartitaIVA(referenceVerifica.getPartitaIva().getValue());
		}
		if (referenceVerifica.getRagioneSociale() != null) {
			legalPerson.setRagioneSociale(referenceVerifica.getRagioneSociale().getValue());
		}
		registry.setPersonaGiuridica(legalPerson);
		
		// ListaAttività
		if (referenceVerifica.getAttivita() != null && referenceVerifica.getAttivita().getValue() != null
				&& referenceVerifica.getAttivita().getValue().getAttivitaOut() != null) {
			// The WebDesk section exists only when the activity list is present. On this path it
			// never receives a codiceWebDesk, so buildCustomer leaves the internal code unset.
			registry.setWebDesk(objectFactory.createWebDeskType());
			registry.getWebDesk().setListaAttivita(objectFactory.createWebDeskTypeListaAttivita());
			for (it.wki.sispac.carrier.external.webdesk.wsservice04.AttivitaOut attivitaOut : referenceVerifica.getAttivita().getValue().getAttivitaOut()) {
				it.wki.external.mef.registry.ActivityType activityType = objectFactory.createActivityType();
				// The ateco code and the nested mnemonic code are each copied only when every
				// wrapper level along their path is non-null.
				if (attivitaOut.getAtecoCode() != null) {
					activityType.setCodiceAteco(attivitaOut.getAtecoCode().getValue());
				}
				if (attivitaOut.getMnemonicCode() != null && attivitaOut.getMnemonicCode().getValue() != null
						&& attivitaOut.getMnemonicCode().getValue().getCode() != null) {
					activityType.setCodiceMnemonico(attivitaOut.getMnemonicCode().getValue().getCode().getValue());
				}
				// The main-activity flag is copied for every activity, with no null check.
				activityType.setPrincipale(attivitaOut.isAttivitaPrevalente());
				registry.getWebDesk().getListaAttivita().getAttivita().add(activityType);
			}
		}
	}

	/**
	 * Turns the registry's activity list back into a webdesk ArrayOfAttivita and returns an empty
	 * array when the WebDesk section, the list or its entries are missing. For example, two
	 * activities filled by fillFromVerifica come back as two Attivita in the same order.
	 */
	public final it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfAttivita toAttivitaArray() {
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory objectFactory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfAttivita partitaArray = objectFactory.createArrayOfAttivita();
		if (registry.getWebDesk() != null && registry.getWebDesk().getListaAttivita() != null
				&& registry.getWebDesk().getListaAttivita().getAttivita() != null
				&& registry.getWebDesk().getListaAttivita().getAttivita().size() > 0) {
			for (it.wki.external.mef.registry.ActivityType activityType : registry.getWebDesk().getListaAttivita().getAttivita()) {
				it.wki.sispac.carrier.external.webdesk.wsservice04.Attivita partita = objectFactory.createAttivita();
				if (activityType.getCodiceAteco() != null) {
					partita.setAtecoCode(objectFactory.createAttivitaAtecoCode(activityType.getCodiceAteco()));
				}
				// fillFromVerifica never sets a description, so for wrappers built that way this
				// field stays unset.
				if (activityType.getDescrizioneAttivita() != null) {
					partita.setAttivitaDescrizione(objectFactory.createAttivitaAttivitaDescrizione(activityType.getDescrizioneAttivita()));
				}
				// A MnemonicCode is created for every activity but attached only when the codice
				// mnemonico is non-null; otherwise the Attivita has no mnemonic code.
				it.wki.sispac.carrier.external.webdesk.wsservice04.MnemonicCode mnemonicCode = objectFactory.createMnemonicCode();
				if (activityType.getCodiceMnemonico() != null) {
					mnemonicCode.setCode(objectFactory.createMnemonicCodeCode(activityType.getCodiceMnemonico()));
					partita.setMnemonicCode(objectFactory.createAttivitaMnemonicCode(mnemonicCode));	
				}
				partita.setAttivitaPrevalente(activityType.isPrincipale());
				partitaArray.getAttivita().add(partita);
			}
		}
		return partitaArray;
	}

}

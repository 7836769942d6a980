/*
 * Converts one customer registry record between several service shapes: a registry type, two
 * versions of a service customer (also reached through a profiling wrapper), a person record and a
 * migration-code check reply. The constructor picks a filling path by the argument's exact class
 * and leaves the result in the single registry field. The to... methods then read that field and
 * build fresh output objects through each service's object factory, using RegistryAddressAdapter
 * for every address. The field stays the same between calls, so the conversion methods can be
 * called in any order and more than once.
 */
package it.wki.sispac.carrier.exchange.registry;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.mef.registry.ActivityType;
import it.wki.external.mef.registry.AddressType;
import it.wki.external.mef.registry.LegalPersonType;
import it.wki.external.mef.registry.PhysicalPersonType;
import it.wki.external.mef.registry.RegistryType;
import it.wki.external.mef.registry.UilType;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Address;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ArrayOfAddress;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Customer;
import it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerProfiling;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfAttivita;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Attivita;
import it.wki.sispac.carrier.external.webdesk.wsservice04.AttivitaOut;
import it.wki.sispac.carrier.external.webdesk.wsservice04.MnemonicCode;
import it.wki.sispac.carrier.external.webdesk.wsservice04.VerificaCodiceMigrazioneXSD2;

import java.util.List;

public class RegistryWrapper {

	/**
	 * The one shared state: every successful constructor path assigns it, and every conversion
	 * method only reads it, building new output objects each time.
	 */
	private RegistryType registry;	

	/**
	 * Dispatch uses getClass().equals, so only these exact classes are accepted and a subclass of
	 * any of them falls through to the exception. A null argument fails at the first getClass()
	 * call with a NullPointerException. A RegistryType argument is kept as the same object, not
	 * copied, so later changes to it show in this wrapper.
	 */
	public RegistryWrapper(Object obj) {
		if (obj.getClass().equals(RegistryType.class)) {
			registry = (RegistryType) obj;
			return;
		}
		if (obj.getClass().equals(Customer.class)) {
			fillFromCustomer((Customer) obj);
			return;
		}
		if (obj.getClass().equals(CustomerProfiling.class)) {
			// The profiling object carries the customer as a wrapped value; it is unwrapped and
			// cast, then filled exactly as a plain Customer would be.
			fillFromCustomer((Customer) ((CustomerProfiling)obj).getCustomer().getValue());
			return;
		}
		if (obj.getClass().equals(Soggetto.class)) {
			Soggetto soggetto = (Soggetto) obj;
			// A person record always yields a physical person, a residence address and a uil
			// block, with no legal person and no web desk part; each value is copied as is, nulls
			// included.
			registry = new RegistryType();
	        AddressType residenzaAnagrafica = new AddressType();
	        PhysicalPersonType personaFisica = new PhysicalPersonType();
	        UilType uil = new UilType();

	        personaFisica.setCognome(soggetto.getCognome());
	        personaFisica.setNome(soggetto.getNome());
	        personaFisica.setDataNascita(soggetto.getDataNascita());
	        personaFisica.setComuneNascita(soggetto.getComuneNascita());
	        personaFisica.setProvinciaNascita(soggetto.getProvinciaNascita());
	        personaFisica.setNazionalita(soggetto.getNazione());
	        personaFisica.setStatoCivile(soggetto.getStatoCivile());
	        personaFisica.setCittadinanza(soggetto.getCittadinanza());
	        personaFisica.setTipoDocumento(soggetto.getDITipo());
	        personaFisica.setRilasciatoDa(soggetto.getDIRilasciato());
	        personaFisica.setNumeroDocumento(soggetto.getDINumero());
	        personaFisica.setDataDocumento(soggetto.getDIDataScadenza());
	        
	        residenzaAnagrafica.setLocalita(soggetto.getComuneResidenza());
	        residenzaAnagrafica.setProvincia(soggetto.getPrResidenza());
	        residenzaAnagrafica.setIndirizzo(soggetto.getIndirizzoResidenza());
	        residenzaAnagrafica.setNrCivico(soggetto.getNumeroCivicoResidenza());
	        
	        residenzaAnagrafica.setCap(soggetto.getCapResidenza());
	        residenzaAnagrafica.setTelefonoFisso(soggetto.getTelefono());
	        residenzaAnagrafica.setCellulare(soggetto.getCell());
	        residenzaAnagrafica.setEmail(soggetto.getEMail());
	        
	        // The uil block takes the person record's remaining fields, so callers reading
	        // getUil() find them only when this branch built the registry.
	        uil.setErroreSiatel(soggetto.getErroreSiatel());
	        uil.setAltroCF(soggetto.getAltroCF());
	        uil.setCategoria(soggetto.getCategoria());
	        uil.setDataIscrizione(soggetto.getDataIscrizione());
	        
	        registry.setPersonaFisica(personaFisica);    	
	        registry.setResidenzaAnagrafica(residenzaAnagrafica);
	        registry.setUil(uil);		
			return;
		}
		if (obj.getClass().equals(VerificaCodiceMigrazioneXSD2.class)) {
			fillFromVerifica((VerificaCodiceMigrazioneXSD2) obj);
			return;
		}
		
		// Reached for any class not matched above; the message carries the rejected class name.
		throw new IllegalArgumentException("RegistryWrapper casting del tipo '"+obj.getClass().getName()+"' tipo non ammasso.");
	}

	/**
	 * Builds a brand new registry, replacing whatever the field held. The person block follows the
	 * customer type, and the address list is then sorted into registry slots. The wrapped values
	 * read with getValue() must be present for the chosen type, or the call fails with a
	 * NullPointerException.
	 */
	private void fillFromCustomer(Customer customer) {
		LegalPersonType legalPerson;
		PhysicalPersonType physicalPerson;
		it.wki.external.mef.registry.ObjectFactory objectFactory = new it.wki.external.mef.registry.ObjectFactory();
		registry = objectFactory.createRegistryType();
		// The web desk block is created only when an internal code exists, so for a customer
		// without one getWebDesk() stays null.
		if (customer.getInternalCode() != null) {
			registry.setWebDesk(objectFactory.createWebDeskType());
			registry.getWebDesk().setCodiceWebDesk(customer.getInternalCode());		
		}
		// Switching on the type enum needs a non-null customer type; a null type throws a
		// NullPointerException before any person block is set.
		switch (customer.getCustomerType()) {
			case LEGAL_PERSON:
				legalPerson = objectFactory.createLegalPersonType();
				// The same mnemonic code feeds a different field by type: the company code here,
				// the codiceOsra for a physical person.
				legalPerson.setCodiceDitta(customer.getMnemonicCode().getValue());
				legalPerson.setCodiceFiscale(customer.getCodiceFiscale().getValue());
				legalPerson.setPartitaIVA(customer.getPartitaIva().getValue());
				legalPerson.setRagioneSociale(customer.getCompany().getValue());
				registry.setPersonaGiuridica(legalPerson);
				break;
			case PHYSICAL_PERSON:
				physicalPerson = objectFactory.createPhysicalPersonType();
				physicalPerson.setCodiceOsra(customer.getMnemonicCode().getValue());
				physicalPerson.setNome(customer.getFirstName().getValue());
				physicalPerson.setCognome(customer.getLastName().getValue());
				physicalPerson.setCodiceFiscale(customer.getCodiceFiscale().getValue());
				registry.setPersonaFisica(physicalPerson);
				break;
		// Any other customer type leaves both person blocks unset, while the addresses below are
		// still copied.
		default:
			break;
		}
		// SOLO Address
		List<Address> addresslist = ((ArrayOfAddress) customer.getAddresses().getValue()).getAddress();
		// A null list simply means no addresses; the registry keeps its address slots empty.
		if (addresslist != null) {
			for (Address address : addresslist) {
				RegistryAddressAdapter addressAdapter = new RegistryAddressAdapter(address);
				// Each slot holds one address, so a later list entry of the same kind overwrites
				// an earlier one. Kinds not named in the cases are skipped, and an address with a
				// null type throws a NullPointerException.
				switch (address.getAddressType()) {
					case ALTRO:
						registry.setUlterioreRecapito(addressAdapter.addressType);
						break;
					case DOMICILIO_FISCALE:
						registry.setDomicilioFiscale(addressAdapter.addressType);
						break;
					case RESIDENZA_ANAGRAFICA:
						registry.setResidenzaAnagrafica(addressAdapter.addressType);
						break;
					// A registered office shares the residence slot. For example, if the list
					// holds a RESIDENZA_ANAGRAFICA entry and then a SEDE_LEGALE entry, only the
					// second survives. The output methods later pick the kind again from the
					// company type.
					case SEDE_LEGALE:
						registry.setResidenzaAnagrafica(addressAdapter.addressType);
						break;
					case SEDE_OPERATIVA:
						registry.setSedeOperativa(addressAdapter.addressType);
						break;
				}
			}
		}

	}
	/**
	 * Compila la persona giuridica e la lista attività con i soli campi valorizzati nella risposta di verifica.
	 */
	private void fillFromVerifica(VerificaCodiceMigrazioneXSD2 referenceVerifica) {
		// Like fillFromCustomer, this starts from a new registry, and its only person block is a
		// legal one.
		it.wki.external.mef.registry.ObjectFactory objectFactory = new it.wki.external.mef.registry.ObjectFactory();
		registry = objectFactory.createRegistryType();
		LegalPersonType legalPerson = objectFactory.createLegalPersonType();
		
		// Each wrapped field may be absent in the reply; a missing one leaves the matching legal
		// person field null rather than failing.
		if (referenceVerifica.getCodiceFiscale() != null) {
			legalPerson.setCodiceFiscale(referenceVerifica.getCodiceFiscale().getValue());
		}
		if (referenceVerifica.getPartitaIva() != null) {
			legalPerson.setPartitaIVA(referenceVerifica.getPartitaIva().getValue());
		}
		if (referenceVerifica.getRagioneSociale() != null) {
			legalPerson.setRagioneSociale(referenceVerifica.getRagioneSociale().getValue());
		}
		// The legal person is attached even when all three fields were missing, so
		// getPersonaGiuridica() is non-null after this path.
		registry.setPersonaGiuridica(legalPerson);
		
		// ListaAttività
		if (referenceVerifica.getAttivita() != null && referenceVerifica.getAttivita().getValue() != null
				&& referenceVerifica.getAttivita().getValue().getAttivitaOut() != null) {
			// The web desk block, with its activity list, appears only when the reply carries
			// activities. No web desk code is set here, so the internal code stays unset in the
			// to... outputs.
			registry.setWebDesk(objectFactory.createWebDeskType());
			registry.getWebDesk().setListaAttivita(objectFactory.createWebDeskTypeListaAttivita());
			for (AttivitaOut attivitaOut : referenceVerifica.getAttivita().getValue().getAttivitaOut()) {
				ActivityType activityType = objectFactory.createActivityType();
				if (attivitaOut.getAtecoCode() != null) {
					activityType.setCodiceAteco(attivitaOut.getAtecoCode().getValue());
				}
				if (attivitaOut.getMnemonicCode() != null && attivitaOut.getMnemonicCode().getValue() != null
						&& attivitaOut.getMnemonicCode().getValue().getCode() != null) {
					activityType.setCodiceMnemonico(attivitaOut.getMnemonicCode().getValue().getCode().getValue());
				}
				// Every activity is added even when both codes are missing; only the main-activity
				// flag is copied every time.
				activityType.setPrincipale(attivitaOut.isAttivitaPrevalente());
				registry.getWebDesk().getListaAttivita().getAttivita().add(activityType);
			}
		}
	}

	/**
	 * Turns the registry's activity list into the service array. An absent web desk, list or empty
	 * list gives an empty array, never null, so callers can iterate without a check.
	 */
	public final ArrayOfAttivita toAttivitaArray() {
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory objectFactory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		ArrayOfAttivita partitaArray = objectFactory.createArrayOfAttivita();
		// The size test lets an empty list return the same empty array as a missing one.
		if (registry.getWebDesk() != null && registry.getWebDesk().getListaAttivita() != null
				&& registry.getWebDesk().getListaAttivita().getAttivita() != null
				&& registry.getWebDesk().getListaAttivita().getAttivita().size() > 0) {
			for (ActivityType activityType : registry.getWebDesk().getListaAttivita().getAttivita()) {
				Attivita partita = objectFactory.createAttivita();
				if (activityType.getCodiceAteco() != null) {
					partita.setAtecoCode(objectFactory.createAttivitaAtecoCode(activityType.getCodiceAteco()));
				}
				if (activityType.getDescrizioneAttivita() != null) {
					partita.setAttivitaDescrizione(objectFactory.createAttivitaAttivitaDescrizione(activityType.getDescrizioneAttivita()));
				}
				// A mnemonic wrapper is built on each pass, but it is attached only when a code
				// exists, so activities without a code carry no mnemonic element at all.
				MnemonicCode mnemonicCode = objectFactory.createMnemonicCode();
				if (activityType.getCodiceMnemonico() != null) {
					mnemonicCode.setCode(objectFactory.createMnemonicCodeCode(activityType.getCodiceMnemonico()));
					partita.setMnemonicCode(objectFactory.createAttivitaMnemonicCode(mnemonicCode));	
				}
				// The main-activity flag is copied for each activity, with or without codes.
				partita.setAttivitaPrevalente(activityType.isPrincipale());
				partitaArray.getAttivita().add(partita);
			}
		}
		return partitaArray;
	}

	/**
	 * Always produces a legal person customer, whatever person block the registry holds. Addresses
	 * are appended in a fixed order: residence or registered office, fiscal domicile, further
	 * contact, operating site.
	 */
	public final it.wki.sispac.carrier.external.webdesk.wsservice04.Customer toCustomerV04() {
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory objectFactory;
		it.wki.sispac.carrier.external.webdesk.wsservice04.Customer customer;
		
		objectFactory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		customer = objectFactory.createCustomer();
		// The address array is created empty up front, so each block below can append to it
		// without a null check.
		customer.setAddresses(objectFactory.createCustomerAddresses(objectFactory.createArrayOfAddress()));
		
		customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType.LEGAL_PERSON);
		// Reads the legal person with no null check, so a registry holding only a physical person
		// (such as one built from a person record) fails here with a NullPointerException. Absent
		// values are still wrapped and set.
		customer.setMnemonicCode(objectFactory.createCustomerMnemonicCode(registry.getPersonaGiuridica().getCodiceDitta()));
		customer.setCodiceFiscale(objectFactory.createCustomerCodiceFiscale(registry.getPersonaGiuridica().getCodiceFiscale()));
		customer.setPartitaIva(objectFactory.createCustomerPartitaIva(registry.getPersonaGiuridica().getPartitaIVA()));
		customer.setCompany(objectFactory.createCustomerCompany(registry.getPersonaGiuridica().getRagioneSociale()));
		
		RegistryAddressAdapter adapter;
		if (registry.getResidenzaAnagrafica() != null) {
			adapter = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
			// The residence slot is sent as a residence when the company type is "D" in any case
			// ("d" also matches), and as a registered office otherwise, including when the type is
			// null.
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address address = adapter.toService04Address();		
			// imposta il tipo di indirizzo
			if (registry.getPersonaGiuridica().getTipoSocieta() != null && registry.getPersonaGiuridica().getTipoSocieta().equalsIgnoreCase("D")){
				address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.RESIDENZA_ANAGRAFICA);
			} else {
				address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_LEGALE);					
			}
			customer.getAddresses().getValue().getAddress().add(address);
		}		
		// Only a web desk that also carries a code sets the internal code; a web desk holding only
		// activities leaves it unset.
		if (registry.getWebDesk() != null && registry.getWebDesk().getCodiceWebDesk() != null) {
			customer.setInternalCode(registry.getWebDesk().getCodiceWebDesk());
		}
		// Each remaining slot is converted only when present and gets its service kind assigned
		// after conversion, so an absent slot adds nothing.
		if (registry.getDomicilioFiscale() != null) {
			adapter = new RegistryAddressAdapter(registry.getDomicilioFiscale());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address address = adapter.toService04Address();		
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.DOMICILIO_FISCALE);
			customer.getAddresses().getValue().getAddress().add(address);		
		}
		if (registry.getUlterioreRecapito() != null) {
			adapter = new RegistryAddressAdapter(registry.getUlterioreRecapito());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address address = adapter.toService04Address();		
			// In this version the further contact gets only the ALTRO kind, without the custom
			// description the other two customer shapes add.
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.ALTRO);
			customer.getAddresses().getValue().getAddress().add(address);		
		}
		if (registry.getSedeOperativa() != null) {
			adapter = new RegistryAddressAdapter(registry.getSedeOperativa());
			it.wki.sispac.carrier.external.webdesk.wsservice04.Address address = adapter.toService04Address();		
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice04.AddressType.SEDE_OPERATIVA);
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		return customer;
	}

	
	
	/**
	 * Builds the customers-service form, where the customer type depends on which person blocks
	 * exist. It starts at NONE and stays there when neither block is set, or when only a physical
	 * person without a fiscal code is present.
	 */
	public final it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules toCustomerModules() {
		it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory objectFactory;
		it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules customer;
		
		objectFactory = new it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory();
		customer = objectFactory.createCustomerModules();
		customer.setAddresses(objectFactory.createCustomerModulesAddresses(objectFactory.createArrayOfAddress()));

		// NONE is the fallback that the person blocks below may replace.
		customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerType.NONE);
		if (registry.getPersonaFisica() != null) {
			// A physical person counts as such only with a non-blank fiscal code per
			// CarrierUtils.isBlank; the mnemonic code follows the same test.
			if (!CarrierUtils.isBlank(registry.getPersonaFisica().getCodiceFiscale())) {
				customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerType.PHYSICAL_PERSON);
				customer.setMnemonicCode(objectFactory.createCustomerModulesMnemonicCode(registry.getPersonaFisica().getCodiceOsra()));
			}

			// Name and fiscal code are copied even when the fiscal code was blank, so a NONE
			// customer can still carry names.
			customer.setFirstName(objectFactory.createCustomerModulesFirstName(registry.getPersonaFisica().getNome()));
			customer.setLastName(objectFactory.createCustomerModulesLastName(registry.getPersonaFisica().getCognome()));
			customer.setCodiceFiscale(objectFactory.createCustomerModulesCodiceFiscale(registry.getPersonaFisica().getCodiceFiscale()));

			if (registry.getResidenzaAnagrafica() != null) {
				RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				it.wki.sispac.carrier.external.webdesk.wscustomersservice02.Address address = adapter.toCustomersAddress();
				address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.RESIDENZA_ANAGRAFICA);
				customer.getAddresses().getValue().getAddress().add(address);
			}
		}
		
		// Runs after the physical block and overrides its type, mnemonic code and fiscal code. For
		// example, with both persons present and a residence slot, the result is LEGAL_PERSON with
		// the physical person's names still set and the residence appended twice: first as
		// RESIDENZA_ANAGRAFICA, then with the kind picked from the company type.
		if (registry.getPersonaGiuridica() != null) {
			customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerType.LEGAL_PERSON);
			customer.setMnemonicCode(objectFactory.createCustomerModulesMnemonicCode(registry.getPersonaGiuridica().getCodiceDitta()));
			customer.setCodiceFiscale(objectFactory.createCustomerModulesCodiceFiscale(registry.getPersonaGiuridica().getCodiceFiscale()));
			customer.setPartitaIva(objectFactory.createCustomerModulesPartitaIva(registry.getPersonaGiuridica().getPartitaIVA()));
			customer.setCompany(objectFactory.createCustomerModulesCompany(registry.getPersonaGiuridica().getRagioneSociale()));

			// The same "D" company-type rule as in toCustomerV04 picks between residence and
			// registered office.
			if (registry.getResidenzaAnagrafica() != null) {
				RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				it.wki.sispac.carrier.external.webdesk.wscustomersservice02.Address address = adapter.toCustomersAddress();
				// imposta il tipo di indirizzo
				if (registry.getPersonaGiuridica().getTipoSocieta() != null && registry.getPersonaGiuridica().getTipoSocieta().equalsIgnoreCase("D")){
					address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.RESIDENZA_ANAGRAFICA);
				} else {
					address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.SEDE_LEGALE);					
				}
				customer.getAddresses().getValue().getAddress().add(address);		
			}
		}
		
		// The web desk block feeds two separate fields, and each is set only when its own value is
		// present.
		if (registry.getWebDesk() != null){
			if (registry.getWebDesk().getCodiceWebDesk() != null) {
				customer.setInternalCode(registry.getWebDesk().getCodiceWebDesk());
			}
			if (registry.getWebDesk().getEmailOperatore() != null) {
				// The email list carries exactly one entry, the operator email.
				ArrayOfstring stringarray = objectFactory.createArrayOfstring();
				stringarray.getString().add(registry.getWebDesk().getEmailOperatore());
				customer.setEmailList(objectFactory.createCustomerModulesEmailList(stringarray));
			}			
		}
		
		if (registry.getDomicilioFiscale() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getDomicilioFiscale());
			it.wki.sispac.carrier.external.webdesk.wscustomersservice02.Address address = adapter.toCustomersAddress();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.DOMICILIO_FISCALE);
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		if (registry.getUlterioreRecapito() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getUlterioreRecapito());
			it.wki.sispac.carrier.external.webdesk.wscustomersservice02.Address address = adapter.toCustomersAddress();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.ALTRO);
			// The further contact is labelled with a fixed description besides the ALTRO kind.
			address.setCustomAdressTypeDescription(objectFactory.createAddressCustomAdressTypeDescription("Ulteriore recapito"));
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		if (registry.getSedeOperativa() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getSedeOperativa());
			it.wki.sispac.carrier.external.webdesk.wscustomersservice02.Address address = adapter.toCustomersAddress();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wscustomersservice02.AddressType.SEDE_OPERATIVA);
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		return customer;
	}

	/**
	 * Mirrors toCustomerModules step for step using the older service's types, except that no
	 * email list is built. Type resolution, the double residence entry when both persons exist,
	 * and the address order all match that method.
	 */
	public final Customer toCustomerV02() {
		it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory objectFactory;
		Customer customer;
		
		objectFactory = new it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory();
		customer = objectFactory.createCustomer();
		customer.setAddresses(objectFactory.createCustomerAddresses(objectFactory.createArrayOfAddress()));
		
		// NONE stays only when no legal person exists and any physical person has a blank fiscal
		// code.
		customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.NONE);
		if (registry.getPersonaFisica() != null) {
			if (!CarrierUtils.isBlank(registry.getPersonaFisica().getCodiceFiscale())) {
				customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.PHYSICAL_PERSON);
				customer.setMnemonicCode(objectFactory.createCustomerMnemonicCode(registry.getPersonaFisica().getCodiceOsra()));
			}
			customer.setFirstName(objectFactory.createCustomerFirstName(registry.getPersonaFisica().getNome()));
			customer.setLastName(objectFactory.createCustomerLastName(registry.getPersonaFisica().getCognome()));
			customer.setCodiceFiscale(objectFactory.createCustomerCodiceFiscale(registry.getPersonaFisica().getCodiceFiscale()));

			if (registry.getResidenzaAnagrafica() != null) {
				RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				Address address = adapter.toService02Address();
				address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.RESIDENZA_ANAGRAFICA);
				customer.getAddresses().getValue().getAddress().add(address);
			}
		}
		
		// A legal person wins over a physical one, replacing the type, mnemonic code and fiscal
		// code set above.
		if (registry.getPersonaGiuridica() != null) {
			customer.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.LEGAL_PERSON);
			customer.setMnemonicCode(objectFactory.createCustomerMnemonicCode(registry.getPersonaGiuridica().getCodiceDitta()));
			customer.setCodiceFiscale(objectFactory.createCustomerCodiceFiscale(registry.getPersonaGiuridica().getCodiceFiscale()));
			customer.setPartitaIva(objectFactory.createCustomerPartitaIva(registry.getPersonaGiuridica().getPartitaIVA()));
			customer.setCompany(objectFactory.createCustomerCompany(registry.getPersonaGiuridica().getRagioneSociale()));

			RegistryAddressAdapter adapter;
			Address address;
			if (registry.getResidenzaAnagrafica() != null) {
				adapter = new RegistryAddressAdapter(registry.getResidenzaAnagrafica());
				address = adapter.toService02Address();
				// imposta il tipo di indirizzo
				if (registry.getPersonaGiuridica().getTipoSocieta() != null && registry.getPersonaGiuridica().getTipoSocieta().equalsIgnoreCase("D")){
					address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.RESIDENZA_ANAGRAFICA);
				} else {
					address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.SEDE_LEGALE);					
				}

				customer.getAddresses().getValue().getAddress().add(address);		
			}
		}
		// WEB DESK
		if (registry.getWebDesk() != null && registry.getWebDesk().getCodiceWebDesk() != null) {
			// As in toCustomerV04, a web desk without a code leaves the internal code unset.
			customer.setInternalCode(registry.getWebDesk().getCodiceWebDesk());
		}
		
		if (registry.getDomicilioFiscale() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getDomicilioFiscale());
			Address address = adapter.toService02Address();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.DOMICILIO_FISCALE);
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		if (registry.getUlterioreRecapito() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getUlterioreRecapito());
			Address address = adapter.toService02Address();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.ALTRO);
			// Same fixed description as the customers-service form, so both shapes label the
			// further contact alike.
			address.setCustomAdressTypeDescription(objectFactory.createAddressCustomAdressTypeDescription("Ulteriore recapito"));
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		if (registry.getSedeOperativa() != null) {
			RegistryAddressAdapter adapter = new RegistryAddressAdapter(registry.getSedeOperativa());
			Address address = adapter.toService02Address();
			address.setAddressType(it.wki.sispac.carrier.external.webdesk.wsservice02.AddressType.SEDE_OPERATIVA);
			customer.getAddresses().getValue().getAddress().add(address);
		}
		
		return customer;
	}

	/**
	 * Returns the held object itself, so changes made by the caller show in all later conversions.
	 */
	public final RegistryType getRegistry() {
		return registry;
	}

	public static void main(String[] args) {
	}

}

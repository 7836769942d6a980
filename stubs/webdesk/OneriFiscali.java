/*
 * Part of the WebDesk stand-in (see WebdeskServer): the deductible expenses (oneri) of the
 * customers, answered by WSDichiarazioniFiscaliService's EsportaOneriPerCodice (DichiarazioniFiscali
 * delegates here). It keeps the expenses it is given per customer and year, answers those not yet
 * acquired (or all of them when asked), checks the credential, and marks them acquired when the
 * acquisition of the module ONERI is confirmed (ConfermaAcquisizione).
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfOnere;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.fiscale.Onere;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneriFiscali {

	/** One deductible expense: code, description, amount, attachment code, and whether it was acquired. */
	public static final class Expense {
		final String codice, descrizione, codiceAllegato;
		final BigDecimal importo;
		volatile boolean acquired;

		Expense(String codice, String descrizione, BigDecimal importo, String codiceAllegato) {
			this.codice = codice;
			this.descrizione = descrizione;
			this.importo = importo;
			this.codiceAllegato = codiceAllegato;
		}

		public boolean isAcquired() {
			return acquired;
		}
	}

	private final WebdeskServer server;
	/** The expenses, by "studio/customer code/year". */
	private final Map<String, List<Expense>> expenses = new ConcurrentHashMap<String, List<Expense>>();

	OneriFiscali(WebdeskServer server) {
		this.server = server;
	}

	/** Gives the studio's customer an expense of the year. */
	public Expense add(String studio, String code, String year, String codice, String descrizione, String importo, String codiceAllegato) {
		Expense e = new Expense(codice, descrizione, new BigDecimal(importo), codiceAllegato);
		expenses.computeIfAbsent(studio + "/" + code + "/" + year, k -> new CopyOnWriteArrayList<Expense>()).add(e);
		return e;
	}

	/** The expenses of the studio's customer for the year (empty if none). */
	public List<Expense> of(String studio, String code, String year) {
		List<Expense> l = expenses.get(studio + "/" + code + "/" + year);
		return l == null ? new CopyOnWriteArrayList<Expense>() : l;
	}

	private static WebSuiteWSFault fault(String code, String message) {
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory f = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		WebSuiteWSFault fault = f.createWebSuiteWSFault();
		fault.setCodeError(f.createWebSuiteWSFaultCodeError(code));
		fault.setMessage(f.createWebSuiteWSFaultMessage(message));
		return fault;
	}

	OneriResult export(Credential credential, String codiceMnemonico, CustomerType tipoSoggetto, String anno, Boolean trasferisciTutti)
			throws IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account a = credential == null ? null
				: server.account(WebdeskServer.value(credential.getStudio()), WebdeskServer.value(credential.getLogin()),
						WebdeskServer.value(credential.getPassword()));
		if (a == null)
			throw new IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		WebdeskServer.Customer c = server.customer(a.studio, codiceMnemonico);
		if (c == null || c.physical != (tipoSoggetto == CustomerType.PHYSICAL_PERSON))
			throw new IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato: " + codiceMnemonico));
		if (anno == null || !anno.matches("\\d{4}"))
			throw new IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage("400", fault("400", "Anno non valido: " + anno));
		if (c.internalCode == null)
			c.internalCode = UUID.randomUUID().toString();
		ObjectFactory of = new ObjectFactory();
		ArrayOfOnere list = of.createArrayOfOnere();
		for (Expense e : of(a.studio, codiceMnemonico, anno)) {
			if (e.acquired && !Boolean.TRUE.equals(trasferisciTutti))
				continue;
			Onere o = of.createOnere();
			o.setCodice(e.codice);
			o.setDescrizione(of.createOnereDescrizione(e.descrizione));
			o.setImporto(e.importo);
			if (e.codiceAllegato != null)
				o.setCodiceAllegato(of.createOnereCodiceAllegato(e.codiceAllegato));
			list.getOnere().add(o);
		}
		OneriResult r = of.createOneriResult();
		r.setCodiceInterno(c.internalCode);
		r.setOneri(of.createOneriResultOneri(list));
		return r;
	}

	/** Marks acquired the expenses of the year of the customer with the internal code. */
	void confirm(String studio, String codiceInterno, String anno) {
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers)
				if (c.studio.equals(studio) && codiceInterno != null && codiceInterno.equals(c.internalCode))
					for (Expense e : of(studio, c.code, anno))
						e.acquired = true;
		}
	}
}

package it.wki.sispac.carrier.exchange.webdesk;

import it.wki.external.webdesk.giornaliera.AziendaType;
import it.wki.external.webdesk.giornaliera.DipendenteType;
import it.wki.external.webdesk.giornaliera.GiornoType;
import it.wki.external.webdesk.giornaliera.MensileDipendenteType;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGDip02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGGiorno02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GiornalieraMaster02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;

/**
 * A company of the daily attendance sheet exchange. Read from WebDesk, it is built from the month's
 * sheets of ggw.xml (one monthly entry per employee, with the days) and keeps the employees read, to
 * confirm their receipt. Sent to WebDesk, it gives the company's reason codes to set up and walks
 * its employees' monthly entries.
 */
public final class GiornalieraExportConverter {

	private final ObjectFactory factory = new ObjectFactory();
	private final AziendaType azienda;
	private final ArrayOfDipendenteToExport dipendentiToExport;

	/** The company of the print job, to send. */
	public GiornalieraExportConverter(AziendaType azienda) {
		this.azienda = azienda;
		// Starts empty. Only the reading constructor fills it.
		this.dipendentiToExport = factory.createArrayOfDipendenteToExport();
	}

	/** The target company filled with the month's sheets read from WebDesk. */
	public GiornalieraExportConverter(AziendaType targetAzienda, GiornalieraMaster02 ggw) {
		// Entries are added to the given company's own list, so that list grows with every
		// employee read.
		this(targetAzienda);
		it.wki.external.webdesk.giornaliera.ObjectFactory pj = new it.wki.external.webdesk.giornaliera.ObjectFactory();
		// No employees in the sheet leaves the company unchanged and the list of employees read
		// empty.
		if (ggw.getDipendenti() == null)
			return;
		for (GGDip02 sheet : ggw.getDipendenti().getGGDip02()) {
			// Each employee's sheet becomes one monthly entry, with a single employee and the
			// sheet's year and month.
			MensileDipendenteType monthly = pj.createMensileDipendenteType();
			DipendenteType employee = pj.createDipendenteType();
			employee.setMatricola(sheet.getMatricola());
			employee.setCodiceFiscale(sheet.getCodiceFiscale());
			monthly.getDipendente().add(employee);
			monthly.setAnno(ggw.getAnno());
			monthly.setMese(ggw.getMese());
			for (GGGiorno02 day : sheet.getGiorno()) {
				GiornoType g = pj.createGiornoType();
				g.setGiorno(day.getGiorno());
				g.setCausale(day.getCausale());
				g.setOre(day.getOre());
				monthly.getGiorno().add(g);
			}
			azienda.getMensileDipendente().add(monthly);

			// Every employee read is also recorded so its receipt can be confirmed. A null tax
			// code is left out of that record.
			DipendenteToExport read = factory.createDipendenteToExport();
			read.setMatricola(sheet.getMatricola());
			if (sheet.getCodiceFiscale() != null)
				read.setCF(factory.createDipendenteToExportCF(sheet.getCodiceFiscale()));
			dipendentiToExport.getDipendenteToExport().add(read);
		}
	}

	public AziendaType getAzienda() {
		return azienda;
	}

	/** The employees whose sheets were read. */
	public ArrayOfDipendenteToExport getDipendentiToExport() {
		return dipendentiToExport;
	}

	/** The company's reason codes, to set up before its sheets are sent. */
	public ArrayOfstring getSetupAzienda() {
		ArrayOfstring causali = factory.createArrayOfstring();
		// Without a monthly company entry the list is empty.
		if (azienda.getMensileAzienda() != null)
			causali.getString().addAll(azienda.getMensileAzienda().getCausale());
		return causali;
	}

	/**
	 * Each call starts a fresh walk from the first entry of the company's live list.
	 */
	public MensileDipendentiIterator getMensileDipendentiIterator() {
		return new MensileDipendentiIterator(azienda.getMensileDipendente());
	}
}

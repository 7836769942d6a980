package it.wki.sispac.carrier.exchange.webdesk;

import it.wki.external.webdesk.giornaliera.DipendenteType;
import it.wki.external.webdesk.giornaliera.GiornoType;
import it.wki.external.webdesk.giornaliera.MensileDipendenteType;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGDip02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGGiorno02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GiornalieraMaster02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.ObjectFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The daily attendance sheets to import on WebDesk, gathered from the employees' monthly entries
 * into one GiornalieraMaster02 (ggw.xml) per year and month, walked in the order the months first
 * appear.
 */
public final class GiornalieraImportConverter implements Iterator<GiornalieraMaster02> {

	private final ObjectFactory factory = new ObjectFactory();
	private final List<GiornalieraMaster02> masters = new ArrayList<GiornalieraMaster02>();
	private int index = 0;
	private GiornalieraMaster02 current = null;

	/** Adds an employee's monthly entry (the employee and its days) to the sheet of its month. */
	void add(MensileDipendenteType monthly) {
		// A missing year or month counts as 0, so entries lacking both share the 0/0 sheet.
		int anno = monthly.getAnno() == null ? 0 : monthly.getAnno();
		int mese = monthly.getMese() == null ? 0 : monthly.getMese();
		GiornalieraMaster02 master = null;
		// At most one sheet matches, since a sheet is created only when none does.
		for (GiornalieraMaster02 m : masters)
			if (m.getAnno() == anno && m.getMese() == mese)
				master = m;
		if (master == null) {
			master = factory.createGiornalieraMaster02();
			master.setAnno(anno);
			master.setMese(mese);
			master.setDipendenti(factory.createArrayOfGGDip02());
			masters.add(master);
		}
		// Only the entry's first employee is taken, so the entry must carry one.
		DipendenteType employee = monthly.getDipendente().get(0);
		GGDip02 sheet = factory.createGGDip02();
		sheet.setMatricola(employee.getMatricola());
		sheet.setCodiceFiscale(employee.getCodiceFiscale());
		for (GiornoType day : monthly.getGiorno()) {
			GGGiorno02 g = factory.createGGGiorno02();
			// A missing day number becomes 0.
			g.setGiorno(day.getGiorno() == null ? 0 : day.getGiorno());
			g.setCausale(day.getCausale());
			g.setOre(day.getOre());
			sheet.getGiorno().add(g);
		}
		master.getDipendenti().getGGDip02().add(sheet);
	}

	@Override
	public boolean hasNext() {
		return index < masters.size();
	}

	@Override
	public GiornalieraMaster02 next() {
		// Remembers the sheet returned so that getCodiceFiscale reports its employees.
		current = masters.get(index++);
		return current;
	}

	/** The tax codes of the employees of the month reached, separated by ", ". */
	public String getCodiceFiscale() {
		// Empty before the first next(). For example, the tax codes X and Y give "X, Y".
		StringBuilder sb = new StringBuilder();
		if (current != null)
			for (GGDip02 sheet : current.getDipendenti().getGGDip02()) {
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(sheet.getCodiceFiscale());
			}
		return sb.toString();
	}
}

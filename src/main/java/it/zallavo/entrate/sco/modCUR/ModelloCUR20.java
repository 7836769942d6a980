package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.sco.modCUR2020.CongruenzaCU;
import it.zallavo.entrate.sco.modCUR2020.FrontespizioCUR;
import it.zallavo.entrate.sco.modCUR2020.ModelloCUR;
import it.zallavo.entrate.sco.modCUR2020.QuadroAU;
import it.zallavo.entrate.sco.modCUR2020.QuadroCT;
import it.zallavo.entrate.sco.modCUR2020.QuadroDA;
import it.zallavo.entrate.sco.modCUR2020.QuadroDB;
import it.zallavo.entrate.sco.modCUR2020.QuadroDC;
import it.zallavo.entrate.sco.modCUR2020.QuadroDF;
import it.zallavo.entrate.sco.modCUR2020.QuadroLB;

/**
 * Modello CUR 2020: tipo modello e anno ("CUR", "20") vengono dal nome della classe, per cui i
 * tracciati caricati sono CUR20_recb.res e seguenti; controllo di congruenza del codice fiscale
 * con cognome e nome.
 */
public class ModelloCUR20 extends ModelloLiquidazione {

	/**
	 * Effettua il controllo di congruenza tra codice fiscale, cognome e nome. Anno, mese, giorno
	 * e sesso sono ricavati dal codice fiscale stesso.
	 *
	 * @return codice di ritorno del controllo sul codice fiscale
	 */
	public static int verificaCongruenzaCFCognNome(String codCF, String codCognome, String codNome) {
		// Only codCF is trimmed before the date and sex are read from it. A null argument throws
		// NullPointerException on trim.
		String codiceFiscale = codCF.trim();
		CF codfisc = new CF(codiceFiscale, codCognome.trim(), codNome.trim(), CF.getAnno(codiceFiscale),
				CF.getMeseInt(codiceFiscale), CF.getGiornoInt(codiceFiscale), CF.getSesso(codiceFiscale));
		return codfisc.getCfCodiceRitorno();
	}

	/** Come per la CUR 2016, i quadri si liquidano per certificazione e non qui. */
	@Override
	public int liquida() {
		// Returns 0 because the work is done through liquidaTRecB, liquidaCertUnica and liquidaCT.
		return 0;
	}

	/** Liquida il record B (frontespizio del sostituto) con i contatori delle certificazioni del filtro. */
	public int liquidaTRecB(int[] ctrCertOp) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCUR newmodello = inizializeModello(doc);
		CongruenzaCU res = new CongruenzaCU(d, doc, ctrCertOp);
		res.liquida();
		// A blocking congruence result stops here, before the frontespizio is built.
		if (d.restituisciRC() == d.getInf().BLOCCANTE_NO_BP)
			return d.getInf().BLOCCANTE_NO_BP;
		Frontespizio frontespizio = new Frontespizio(d, doc, "AN");
		newmodello.aggiungi(frontespizio);
		Sezione anagraficaSostituto = new FrontespizioCUR(d, doc, "AN", tipoFornitoreCUR(), cfFornitoreCUR(), ctrCertOp);
		frontespizio.aggiungi(anagraficaSostituto);
		newmodello.liquida();
		return d.restituisciRC();
	}

	/** Liquida i quadri di una certificazione unica (record D). */
	public int liquidaCertUnica() {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCUR newmodello = inizializeModello(doc);
		// The quadri are added, and so settled, in array order.
		Quadro[] quadri = { new QuadroDA(d, doc, ""), new QuadroDB(d, doc, ""), new QuadroDC(d, doc, ""),
				new QuadroDF(d, doc, ""), new QuadroAU(d, doc, ""), new QuadroLB(d, doc, "") };
		for (Quadro q : quadri)
			newmodello.aggiungi(q);
		newmodello.liquida();
		return d.restituisciRC();
	}

	/** Liquida la certificazione lavoro autonomo (record C, quadro CT). */
	public int liquidaCT() {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCUR newmodello = inizializeModello(doc);
		newmodello.aggiungi(new QuadroCT(d, doc, "CT"));
		newmodello.liquida();
		return d.restituisciRC();
	}

	/** In assistenza (currentSystem 0 o 3) e solo rc (6) il fornitore e' il dichiarante, tipo 1. */
	private boolean fornitoreDichiarante() {
		// A single test feeds both the supplier type and the supplier code, so the two always
		// agree.
		return d.getInf().currentSystem == 0 || d.getInf().currentSystem == 3 || d.getInf().currentSystem == 6;
	}

	private int tipoFornitoreCUR() {
		return fornitoreDichiarante() ? 1 : AI(4);
	}

	private String cfFornitoreCUR() {
		return fornitoreDichiarante() ? codFiscDichiarante : AS(5);
	}

	private ModelloCUR inizializeModello(ContenutoDocumento doc) {
		// Must be set before cfFornitoreCUR reads it on the return line.
		codFiscDichiarante = BS(2);
		if (fornitoreDichiarante())
			codFiscFornitore = codFiscDichiarante;
		return new ModelloCUR(d, doc, tipoFornitoreCUR(), cfFornitoreCUR());
	}

	@Override
	protected String getVersione() {
		return "1.0.1";
	}
}

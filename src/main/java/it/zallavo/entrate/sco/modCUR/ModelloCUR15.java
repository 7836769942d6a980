/*
 * Settles a CUR supply by sending each quadro down one of two paths: AN goes to the record-B
 * sender check, and DA, DB, DC and AU go to the single-certification path. Both paths wrap recordB
 * and dich in a fresh ContenutoDocumento, build a ModelloCUR through inizializeModello, attach
 * components, call liquida and return d.restituisciRC(). inizializeModello also sets the shared
 * assistenza, soloRc and codFiscDichiarante fields, so it must run before anything reads them.
 */
package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modCUR2015.CongruenzaCU;
import it.zallavo.entrate.sco.modCUR2015.ConstantCUR15;
import it.zallavo.entrate.sco.modCUR2015.FrontespizioCUR;
import it.zallavo.entrate.sco.modCUR2015.ModelloCUR;
import it.zallavo.entrate.sco.modCUR2015.QuadroAU;
import it.zallavo.entrate.sco.modCUR2015.QuadroDA;
import it.zallavo.entrate.sco.modCUR2015.QuadroDB;
import it.zallavo.entrate.sco.modCUR2015.QuadroDC;

/**
 * Modello CUR/2015: the supply and its records are handled as for 2016, the sender and the
 * certifications are settled with the quadri of modCUR2015 (DA, DB, DC, AU).
 */
public class ModelloCUR15 extends ModelloCUR16 implements ConstantCUR15 {

	public void liquidaAssistenza(String quadro, String modulo) {
		if (quadro.equals("AN")) liquidaTRecB(null);
		else if (quadro.equals("DA") || quadro.equals("DB") || quadro.equals("DC") || quadro.equals("AU")) liquidaCertUnica(quadro);
	}

	public int liquidaTRecB(int ctrCertOp[]) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCUR newmodello = inizializeModello(doc);
		// This reads soloRc and assistenza, which inizializeModello set on the line before. In
		// those modes the sender type is 1 and the sender's fiscal code is the declarant's.
		int tipo_fornitore = (soloRc || assistenza) ? 1 : AI(4);
		String cf_fornitore = (soloRc || assistenza) ? codFiscDichiarante : AS(5);
		CongruenzaCU res = new CongruenzaCU(d, doc, ctrCertOp);
		res.liquida();
		// A blocking result from the congruence check stops here, so the frontespizio is never
		// built or settled.
		if (d.restituisciRC() == d.getInf().BLOCCANTE_NO_BP)
			return d.getInf().BLOCCANTE_NO_BP;
		Frontespizio frontespizio = new Frontespizio(d, doc, "AN");
		newmodello.aggiungi(frontespizio);
		Sezione anagraficaSostituto = new FrontespizioCUR(d, doc, "AN", tipo_fornitore, cf_fornitore, ctrCertOp);
		frontespizio.aggiungi(anagraficaSostituto);
		newmodello.liquida();
		return d.restituisciRC();
	}

	/**
	 * Every call adds all four quadri DA, DB, DC and AU, and each one is given the requested
	 * quadro code.
	 */
	public int liquidaCertUnica(String quadroDaLiquidare) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloCUR newmodello = inizializeModello(doc);
		Quadro q;
		q = new QuadroDA(d, doc, quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDB(d, doc, quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDC(d, doc, quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroAU(d, doc, quadroDaLiquidare);
		newmodello.aggiungi(q);
		newmodello.liquida();
		return d.restituisciRC();
	}

	private ModelloCUR inizializeModello(ContenutoDocumento doc) {
		// currentSystem 0 or 3 sets assistenza and 6 sets soloRc, and both fields are recomputed
		// on every call.
		assistenza = d.getInf().currentSystem == 0 || d.getInf().currentSystem == 3;
		soloRc = d.getInf().currentSystem == 6;
		codFiscDichiarante = BS(2);
		if (soloRc || assistenza) {
			codFiscFornitore = codFiscDichiarante;
			return new ModelloCUR(d, doc, 1, codFiscDichiarante);
		}
		return new ModelloCUR(d, doc, AI(4), AS(5));
	}
}

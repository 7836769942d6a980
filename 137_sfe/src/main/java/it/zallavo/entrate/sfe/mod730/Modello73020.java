/*
 * Runs the liquidation of a 730 declaration. liquida resets the shared globals and the return
 * codes in the trace d, then checks the front page. It then checks every accounting section
 * present for each subject, followed by cross-family congruence, rectified data, attachment 730-4,
 * the M-section annotations and finally the settlement schedule. All controls write into the same
 * trace, and liquida returns that trace's return code. getQuadro maps each section to its control,
 * and codGrav12, aliquote and varGlob are the values shared with those controls.
 */
package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Frontespizio;
import it.zallavo.entrate.sfe.mod73020.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Allegato7304;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrFamiliari;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.DatiRettificati;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ProspettoAnnotazioni;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.Quadro730;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroA;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroB;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroC;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroD;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroF;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroG;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroI;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroK;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroL;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroP;

/**
 * Modello 730 SFE<br>
 * Classe principale
 * 
 */
public class Modello73020 extends ModelloLiquidazione implements Costanti730, IndexCasella {

	static int	tolleranza_1	= 1;
	static int	tolleranza_2	= 2;
	static int	tolleranza_3	= 3;
	static int	tolleranza_5	= 5;

    /**
     * Ten rates, passed unchanged to QuadroG and to ProspettoLiquidazione.
     */
    public static final double[] aliquote = { 45.50, 45.50, 45, 45, 45, 45, 43, 43, 43, 43 };

	/**
	 * Codice passato ai controlli dei quadri C, D, F e del prospetto annotazioni; modificabile con setCodGrav12<br>
	 */
	protected int codGrav12=12; 

	@Override
	public String getVersione() {
        // Same literal as M73020.versione, but nothing in the code ties the two together.
        return "1.0.1";
    }

    @Override
    public int liquida() {
		setVarGlob(new Globali());
		final ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		DatiFrontespizio dati = new DatiFrontespizio(doc);
		d.setInf(new Information(getAnnoPresentazione()));
		// Information and return codes are reset before any control writes to d, so results from
		// an earlier run do not carry into this one.
		d.azzeraRC();
		codFiscDichiarante = doc.getCfDichiarante().trim();
		
		// A confirmed declaration gives CONFERMA 8, otherwise 14.
		d.getInf().CONFERMA= dati.isConfermata() ? 8 : 14;
		createFrontespizio(dati).liquida();

		// The outer loop is over subjects and the inner loop over sections in enum order, so all
		// sections of the first subject run before any of the next subject. Absent sections are
		// skipped.
		for (Soggetto soggetto : Soggetto.values()) 
			for (QuadroContabile nomeQuadro : QuadroContabile.values()) 
				if (dich.esisteQuadro(nomeQuadro.getValore(soggetto))) {
					ControlloQuadro quadro = getQuadro(d, nomeQuadro, soggetto, doc);
					quadro.liquida();
				}
		new ControlloCongrFamiliari(d, doc).liquida();
		new DatiRettificati(d, doc, false).liquida();
		// Built here, but its liquida runs only after the 730-4 attachment and the annotations
		// have written to d.
		ProspettoLiquidazione pl = new ProspettoLiquidazione(d,doc,varGlob,aliquote);
		new Allegato7304(d, doc, tipoFornitore).liquida();
		for (Soggetto soggetto : Soggetto.values()) 
			if (dich.esisteQuadro(Quadro730.QUADROM.getValore(soggetto))) 
				new ProspettoAnnotazioni(d,doc,soggetto,codGrav12).liquida();
		
		pl.liquida();
		pl.liquidaPLEsclusione();
		return d.restituisciRC();
	}
	/**
	 * Restituisce il controllo del quadro indicato per il soggetto, o null se il quadro non e' gestito.
	 */
	public ControlloQuadro getQuadro(Trace d, QuadroContabile nomeQuadro, Soggetto soggetto, ContenutoDocumento doc) {
		switch (nomeQuadro) {
			case QUADROP:
				return new QuadroP(d, doc, soggetto);
			case QUADROA: 
				return new QuadroA(d, doc, soggetto);
			case QUADROB: 
				return new QuadroB(d, doc, soggetto);
			case QUADROC: 
				return new QuadroC(d, doc, soggetto, codGrav12, varGlob);
			case QUADROD: 
				return new QuadroD(d, doc, soggetto, codGrav12, varGlob);
			case QUADROE: 
				return new QuadroE(d, doc, soggetto);
			case QUADROF: 
				return new QuadroF(d, doc, soggetto, codGrav12);
			case QUADROG: 
				return new QuadroG(d, doc, soggetto, aliquote, varGlob);
			case QUADROI: 
				return new QuadroI(d, doc, soggetto, varGlob);
			case QUADROK: 
				return new QuadroK(d, doc, soggetto);
			case QUADROL: 
				return new QuadroL(d, doc, soggetto);
			default:
				return null;
		}
	}
	/**
	 * The value is read when liquida builds the controls, so it takes effect only if set before
	 * that call.
	 */
	public void setCodGrav12(int codGrav12) {
		this.codGrav12 = codGrav12;
	}

	/**
	 * Crea il controllo del frontespizio.
	 */
	protected ControlloFrontespizio createFrontespizio(DatiFrontespizio dati) {
		// Overridable factory. The default passes the provider type, the provider tax code and
		// ANNO to Frontespizio.
		return new Frontespizio(dati,d,tipoFornitore,codFiscFornitore,ANNO);
	}
}

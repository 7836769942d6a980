/*
 * Computes one 730/2020 declaration. liquida resets the globals and the return code held in the
 * shared Trace d, checks the front page, then each section present for each subject, then the
 * cross-section and summary steps. It returns the code gathered in d. Every checker shares d, doc
 * and varGlob, and codGrav12 and aliquote go only to the checkers that take them.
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

public class Modello73020 extends ModelloLiquidazione implements Costanti730, IndexCasella {
	static int tolleranza_1 = 1;
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;
	static int tolleranza_5 = 5;

	/**
	 * Ten rates, passed unchanged to QuadroG and ProspettoLiquidazione.
	 */
	public static final double[] aliquote=	{ 45.5, 45.5, 45.0, 45.0, 45.0, 45.0, 43.0, 43.0, 43.0, 43.0};

	/**
	 * Passed to QuadroC, QuadroD, QuadroF and ProspettoAnnotazioni. setCodGrav12 must be called
	 * before liquida for a different value to reach them.
	 */
	protected int codGrav12 = 12;

	@Override
	public String getVersione() {
		// Same literal as the versione constant of the 730/2020 entry point, so the two must
		// change together.
		return "1.0.2";
	}

	@Override
	public int liquida() {
		// A fresh Globali on each call keeps values from an earlier declaration out of varGlob,
		// which the sections and ProspettoLiquidazione read later.
		setVarGlob(new Globali());
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		DatiFrontespizio dati = new DatiFrontespizio(doc);
		d.setInf(new Information(getAnnoPresentazione()));
		// Reset before any check runs, so the returned code reflects this declaration only.
		d.azzeraRC();
		codFiscDichiarante = doc.getCfDichiarante().trim();
		// 8 when the front-page data report the declaration as confirmed, otherwise 14.
		d.getInf().CONFERMA=dati.isConfermata()?8:14;
		createFrontespizio(dati).liquida();

		// Outer loop on subject, inner on section. A subject's sections run in enum order, and a
		// checker is built only when the declaration holds that section for that subject.
		for ( Soggetto soggetto : Soggetto.values() )
			for( QuadroContabile nomeQuadro : QuadroContabile.values())
				if(dich.esisteQuadro(nomeQuadro.getValore(soggetto))) {
					ControlloQuadro quadro = getQuadro(d,nomeQuadro,soggetto,doc);
					quadro.liquida();
				}
		new ControlloCongrFamiliari(d, doc).liquida();
		new DatiRettificati(d, doc, false).liquida();
		// Built here but computed only after Allegato7304 and the per-subject M-section
		// annotations have run, followed by its exclusion pass.
		ProspettoLiquidazione pl = new ProspettoLiquidazione(d, doc, varGlob,aliquote);
		new Allegato7304(d, doc,tipoFornitore).liquida();
		for ( Soggetto soggetto : Soggetto.values() )
			if(dich.esisteQuadro(Quadro730.QUADROM.getValore(soggetto)))
				new ProspettoAnnotazioni(d, doc, soggetto, codGrav12).liquida();
		pl.liquida();									   
		pl.liquidaPLEsclusione();

		return d.restituisciRC();
	}

	public ControlloQuadro getQuadro(Trace d, QuadroContabile nomeQuadro, Soggetto sogg, ContenutoDocumento doc) {
		switch (nomeQuadro) {
		case QUADROP:
			return new QuadroP(d,doc,sogg);
		case QUADROA:
			return new QuadroA(d,doc,sogg);
		case QUADROB:
			return new QuadroB(d,doc,sogg);
		case QUADROC:
			return new QuadroC(d,doc,sogg,codGrav12,varGlob);
		case QUADROD:
			return new QuadroD(d,doc,sogg,codGrav12,varGlob);
		case QUADROE:
			return new QuadroE(d,doc,sogg);
		case QUADROF:
			return new QuadroF(d,doc,sogg,codGrav12);
		case QUADROG:
			return new QuadroG(d,doc,sogg,aliquote,varGlob);
		case QUADROI:
			return new QuadroI(d,doc,sogg,varGlob);
		case QUADROK:
			return new QuadroK(d,doc,sogg);
		case QUADROL:
			return new QuadroL(d,doc,sogg);
		default:
			return null;
		}
	}
	
	public void setCodGrav12(int codGrav12) {
		this.codGrav12 = codGrav12;
	}

	/**
	 * Protected, so a subclass can supply a different front-page checker built from the same data,
	 * trace, supplier type, supplier tax code and ANNO.
	 */
	protected ControlloFrontespizio createFrontespizio (DatiFrontespizio dati) {
		return new Frontespizio (dati,d,tipoFornitore,codFiscFornitore,ANNO);
	}

}

/*
 * Adapts the 730/2020 checks to the 73C form by overriding the version, the frontespizio check and
 * the whole liquida sequence, while inheriting getQuadro, aliquote and codGrav12 from
 * Modello73020. liquida resets globals and return codes, checks the frontespizio through
 * createFrontespizio, runs each quadro present for each subject, then the family and
 * rectified-data checks and the M annotations, and ends with the liquidation prospect.
 */
package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Frontespizio73C;
import it.zallavo.entrate.sfe.mod73020.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrFamiliari;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.DatiRettificati;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ProspettoAnnotazioni;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.Quadro730;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

/**
 * Variant of Modello73020 for the 73C form; liquida is repeated here with its own steps.
 */
public class Modello73C20 extends Modello73020 {
	
	public Modello73C20() {
		// TIPO_MODELLO stays "730" even for 73C.
		TIPO_MODELLO = "730";
	}
	
	/**
	 * Same value as M73C20.versione, but the two are separate literals, so a version change must
	 * touch both.
	 */
	public String getVersione() {
		return "1.0.0";
	}
	
	/**
	 * Called from liquida below, so every run of this class checks the frontespizio with
	 * Frontespizio73C instead of the base one.
	 */
	protected ControlloFrontespizio createFrontespizio (DatiFrontespizio dati) {
		return new Frontespizio73C (dati,d,tipoFornitore,codFiscFornitore,ANNO);
	}
	
	/**
	 * Same order as the base flow, but DatiRettificati gets true, Allegato7304 is never run, and
	 * liquidaPLEsclusione is not called.
	 */
	public int liquida() {
		setVarGlob(new Globali());
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		DatiFrontespizio dati = new DatiFrontespizio(doc);
		d.setInf(new Information(getAnnoPresentazione()));
		d.azzeraRC();
		codFiscDichiarante = doc.getCfDichiarante().trim();
		// Same codes as the base flow: 8 for a confirmed declaration, 14 otherwise.
		d.getInf().CONFERMA=dati.isConfermata()?8:14;
		createFrontespizio(dati).liquida();
		
		for ( Soggetto soggetto : Soggetto.values() )
			for( QuadroContabile nomeQuadro : QuadroContabile.values())
				if(dich.esisteQuadro(nomeQuadro.getValore(soggetto))) {
					// getQuadro is inherited, so quadri C, D and F get this instance's codGrav12
					// and QuadroG gets aliquote.
					ControlloQuadro quadro = getQuadro(d,nomeQuadro,soggetto,doc);
					quadro.liquida();
				}
		
		new ControlloCongrFamiliari(d, doc).liquida();
		new DatiRettificati(d, doc, true).liquida();
		// Built before the annotations but liquidated only after them.
		ProspettoLiquidazione pl = new ProspettoLiquidazione(d, doc, varGlob,aliquote);		
		for ( Soggetto soggetto : Soggetto.values() )
			if(dich.esisteQuadro(Quadro730.QUADROM.getValore(soggetto)))
				new ProspettoAnnotazioni(d, doc, soggetto, codGrav12).liquida();
		pl.liquida();
		// Combined return code of every check run since azzeraRC.
		return d.restituisciRC();
	}
}

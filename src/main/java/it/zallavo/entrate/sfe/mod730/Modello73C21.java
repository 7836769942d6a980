/*
 * Variant of Modello73021 for 73C/2021. The constructor sets TIPO_MODELLO and createFrontespizio
 * returns Frontespizio73C. liquida repeats the parent's sequence with three changes:
 * DatiRettificati gets true, Allegato7304 is not run, and only pl.liquida runs at the end, with no
 * liquidaPLEsclusione. getQuadro, aliquote and codGrav12 come unchanged from the parent.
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
import it.zallavo.entrate.sfe.mod73021.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrFamiliari;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.DatiRettificati;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ProspettoAnnotazioni;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

/**
 * 73C/2021 variant. It reuses the 730 quadri, but uses its own frontespizio and a shorter final
 * phase.
 */
public class Modello73C21 extends Modello73021 {
		
	/**
	 * The implicit super() runs first, so parent field defaults such as codGrav12 = 12 are already
	 * set.
	 */
	public Modello73C21() {
		// The model type is kept as "730" for this variant as well.
		this.TIPO_MODELLO = "730";
	}
	
	/**
	 * Must match M73C21.versione; the parent returns its own different version.
	 */
	public String getVersione() {
		return "1.0.0";
	}
	
	@Override
	protected ControlloFrontespizio createFrontespizio(DatiFrontespizio dati){
		// Takes the same arguments as the parent's Frontespizio; tipoFornitore, codFiscFornitore
		// and ANNO come from inherited state.
		return new Frontespizio73C(dati, d, tipoFornitore, codFiscFornitore, ANNO);
	}

	@Override
	public int liquida() 
	{
		// A new Globali, Information and cleared return code are set before any check writes to d.
		setVarGlob(new Globali());
		ContenutoDocumento doc		= new ContenutoDocumento(recordB, dich);
		DatiFrontespizio dati 		= new DatiFrontespizio(doc);
		d.setInf(new Information(getAnnoPresentazione()));	
		d.azzeraRC();
		codFiscDichiarante 			= doc.getCfDichiarante().trim();
		d.getInf().CONFERMA = dati.isConfermata() ? 8 : 14;
		
		// Frontespizio
		createFrontespizio(dati).liquida();

		// QUADRI
		for (Soggetto soggetto : Soggetto.values())
		{
			for (QuadroContabile nomeQuadro : QuadroContabile.values())
			{
				if (dich.esisteQuadro(nomeQuadro.getValore(soggetto)))
				{
					ControlloQuadro quadro = getQuadro(d, nomeQuadro, soggetto, doc);
					quadro.liquida();
				}
			}
		}

		// Runs once, after the quadri of every soggetto.
		new ControlloCongrFamiliari(d, doc).liquida();
		// Differs from 730: DatiRettificati runs with the flag set to true.
		new DatiRettificati(d, doc, true).liquida();

		// Prospetto
		ProspettoLiquidazione pl = new ProspettoLiquidazione(d, doc, varGlob, aliquote);

		// ProspettoAnnotazioni
		for (Soggetto soggetto : Soggetto.values())
		{
			// Only soggetti that have a quadro M get a ProspettoAnnotazioni, each with codGrav12.
			if (dich.esisteQuadro(Quadro730.QUADROM.getValore(soggetto)))
				new ProspettoAnnotazioni(d, doc, soggetto, codGrav12).liquida();
		}
		
		// Runs after the annotations, as in the parent class.
		pl.liquida();
		
		// Returns the code held in d after the steps above; no Allegato7304 or exclusion step
		// feeds into it.
		return d.restituisciRC();
	}

}

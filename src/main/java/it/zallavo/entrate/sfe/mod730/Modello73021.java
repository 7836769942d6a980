/*
 * Computes the liquidation of a 730/2021 declaration in one pass. liquida builds the document
 * wrappers and runs the frontispiece, then each quadro present for each subject, the family and
 * rectified-data checks, the 7304 attachment, the annotations and finally the liquidation prospect
 * with its exclusions. All of these steps report into the shared Trace d, and some also receive
 * varGlob, aliquote or codGrav12. The return code collected in d is what liquida returns.
 * setCodGrav12 and the overridable createFrontespizio let callers or subclasses change the gravame
 * code and the frontispiece checker before liquida runs.
 */
package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Frontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Allegato7304;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrFamiliari;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.DatiRettificati;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ProspettoAnnotazioni;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroA;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroB;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroC;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroF;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroG;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroI;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroK;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroL;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroP;

public class Modello73021 extends ModelloLiquidazione implements Costanti730, IndexCasella {
		
	static int tolleranza_1	= 1;
	static int tolleranza_2	= 2;
	static int tolleranza_3	= 3;
	static int tolleranza_5	= 5;

	/** Aliquote passate al quadro G e al prospetto di liquidazione */
	public static final double aliquote[] = {45.5, 45.5, 45.0, 45.0, 45.0, 45.0, 43.0, 43.0, 43.0, 43.0};
	
	/** Codice gravame passato ai quadri C/D/F e al prospetto annotazioni */
	protected int codGrav12 = 12;
	
	public String getVersione() {
		return "1.0.1";
	}

	@Override
	public int liquida() 
	{
		// A new Globali is installed first because getQuadro and ProspettoLiquidazione both
		// receive varGlob, so every liquida run starts from fresh shared globals.
		setVarGlob(new Globali());
		ContenutoDocumento doc		= new ContenutoDocumento(recordB, dich);
		DatiFrontespizio dati 		= new DatiFrontespizio(doc);
		// d gets its Information for the presentation year before any check runs, because CONFERMA
		// below is written into that same object: 8 for a confirmed declaration, 14 otherwise.
		d.setInf(new Information(getAnnoPresentazione()));	
		d.azzeraRC();
		codFiscDichiarante 			= doc.getCfDichiarante().trim();
		d.getInf().CONFERMA = dati.isConfermata() ? 8 : 14;
		
		// Frontespizio
		createFrontespizio(dati).liquida();
		
		// QUADRI
		for (Soggetto soggetto : Soggetto.values())
		{
			// Every Soggetto is paired with every QuadroContabile in enum order, and a checker is
			// built and run only when the declaration holds that quadro for that subject.
			for (QuadroContabile nomeQuadro : QuadroContabile.values())
			{
				if (dich.esisteQuadro(nomeQuadro.getValore(soggetto)))
				{
					ControlloQuadro quadro = getQuadro(d, nomeQuadro, soggetto, doc);
					quadro.liquida();
				}
			}
		}
		
		// These cross checks run only after every quadro of every subject has been processed.
		new ControlloCongrFamiliari(d, doc).liquida();
		new DatiRettificati(d, doc, false).liquida();

		// Prospetto + Esclusioni
		ProspettoLiquidazione pl = new ProspettoLiquidazione(d, doc, varGlob, aliquote);
		
		// allegato 7304
		new Allegato7304(d, doc, tipoFornitore).liquida();
		
		// ProspettoAnnotazioni
		for (Soggetto soggetto : Soggetto.values())
		{
			// Annotations depend on each subject's quadro M, which is looked up through Quadro730
			// rather than QuadroContabile.
			if (dich.esisteQuadro(Quadro730.QUADROM.getValore(soggetto)))
				new ProspettoAnnotazioni(d, doc, soggetto, codGrav12).liquida();
		}
		
		// The prospect was constructed before the 7304 attachment and the annotations but runs
		// only here, after them, with the exclusion pass last.
		pl.liquida();
		pl.liquidaPLEsclusione();
		
		return d.restituisciRC();
	}

	public ControlloQuadro getQuadro(Trace d, QuadroContabile nomeQuadro, Soggetto soggetto, ContenutoDocumento doc)
	{
		switch (nomeQuadro)
		{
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
				break;
		}
		return null;
	}


	/**
	 * Setta il valore del codice gravame
	 * @param codGrav12
	 */
	public void setCodGrav12(int codGrav12) {
		// Takes effect only for checkers built afterwards, since codGrav12 is read when liquida
		// creates the quadri and annotations.
		this.codGrav12 = codGrav12;
	}

	protected ControlloFrontespizio createFrontespizio(DatiFrontespizio dati){
		// liquida calls this factory once, before any quadro, and runs the checker it returns. A
		// subclass can override it to supply a different frontespizio checker.
		return new Frontespizio(dati, d, tipoFornitore, codFiscFornitore, ANNO);
	}


}

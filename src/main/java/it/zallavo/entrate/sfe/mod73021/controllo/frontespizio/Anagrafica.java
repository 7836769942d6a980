/*
 * Validates the personal data of one subject (declarant or spouse, chosen by the Soggetto given)
 * in the 730 front page, reading fields from dati at indices resolved per subject through the
 * index enums. liquida runs four checks in a fixed order: identity fields, residence, fiscal
 * domicile, and the signature and subject-type boxes. Residence is delegated to a QuadroH built in
 * the constructor on the same document and subject. Every problem is reported through DIA with a
 * severity and a code, and only the last step writes values into the document. presenzaFirma
 * decides whether a missing signature or a present one is the anomaly.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2020.Aliquote;
import it.zallavo.entrate.dic.liquidatori2025.FusioneComuni;
import it.zallavo.entrate.sco.pf2020.TabellaAddizionali;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.CasiParticolariAddizionale;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilio;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;

/**
 * Controllo anagrafica
 *
 */
public class Anagrafica extends ControlloFrontespizio implements IndexSostituto {

	/**
	 * Soggetto
	 */
	protected Soggetto soggetto;
	/**
	 * Presenza firma
	 */
	boolean presenzaFirma;	
	/**
	 * Quadro residenza
	 */
	ControlloQuadro quadroResidenza;
	
	
	/**
	 * Costruttore
	 * @param trace 
	 * @param doc
	 * @param soggetto  
	 * @param presenzaFirma  
	 * 
	 */
	public Anagrafica(Trace trace, ContenutoDocumento doc, Soggetto soggetto, boolean presenzaFirma)  {
		// Wraps the raw document in a DatiFrontespizio and delegates to the main constructor, so
		// both entry points share the same setup.
		this(trace, new DatiFrontespizio(doc), soggetto, presenzaFirma);

	}
	
	
	/**
	 * Costruttore
	 * 
	 * @param trace
	 * @param dati
	 * @param presenzaFirma
	 * @param soggetto
	 */
	public Anagrafica(Trace trace, DatiFrontespizio dati, Soggetto soggetto, boolean presenzaFirma)  {
		super(trace,dati);
		// The residence section check is built here on the same document and subject, so that
		// controllaResidenza only has to run it.
		quadroResidenza=new QuadroH(trace,dati.getDocumento(),soggetto);
		this.soggetto=soggetto;
		this.presenzaFirma=presenzaFirma;
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void liquida() {
		// Field writes happen only in controllaCaselle, which runs last, so the earlier checks
		// read the fields as they were received.
		controllaDatiAnagrafici(soggetto);
        controllaResidenza(soggetto);
        controllaDomicilioFiscale(soggetto);
        controllaCaselle(soggetto);
	}
	
	/**
	 * @param soggetto
	 */
	private void controllaDatiAnagrafici(Soggetto soggetto) {
		int indexCf=IndexAnagrafica.CF.getValue(soggetto);
		// Compares the subject's tax code with the value at index 63; a match is raised only at
		// CONFERMA level, and the presence checks below still run.
		if (dati.S(indexCf).equals(dati.S(63))) {
			// 2121 - il codice fiscale del soggetto coincide con il codice fiscale del sostituto d'imposta
			DIA(d.getInf().CONFERMA, "2121", indexCf, "", "");
		}
        // The tax code is checked for presence even after the comparison above, so an absent tax
        // code still gets its own diagnostic.
        controllaPresenzaCampo(IndexAnagrafica.CF.getValue(soggetto));
        controllaPresenzaCampo(IndexAnagrafica.COGNOME.getValue(soggetto));
        controllaPresenzaCampo(IndexAnagrafica.NOME.getValue(soggetto));
        controllaPresenzaCampo(IndexAnagrafica.SESSO.getValue(soggetto));
        controllaPresenzaCampo(IndexAnagrafica.DATANASC.getValue(soggetto));
        controllaPresenzaCampo(IndexAnagrafica.COMUNENASC.getValue(soggetto));
	}

	/**
	 * @param soggetto
	 */
    private void controllaDomicilioFiscale(Soggetto soggetto) {
        // Obligatorio presenza campi
        for (IndexDomicilio domicilio : IndexDomicilio.values()) {
            // FUSIONE and CASIPART are optional and skipped; every other domicile field must be
            // present.
            switch (domicilio) {
            case FUSIONE:
            case CASIPART:
                break;
            default:
                controllaPresenzaCampo(domicilio.getValue(soggetto));
            }
        }
        // Conrollo provincia
        int indice=IndexDomicilio.PROV.getValue(soggetto);
        // The province value "EE" is rejected with 1012.
        controllaProvincia(indice);
        // Controllo casipart
        String regione=ComuniProvincia.getRegDaProv(dati.S(indice));
        indice=IndexDomicilio.CASIPART.getValue(soggetto);
        int casiParticolari=dati.I(indice);
        // The special-case code is judged only when its field exists, so an absent field never
        // raises 2102.
        if (dati.esisteCampo(indice) && !CasiParticolariAddizionale.isAgevolabile(casiParticolari, regione)) {
            // 2102 - Controllo anagrafico errato/incongruente
            DIA(d.getInf().BLOCCANTE_NO_BP, "2102", indice, dati.S(indice), "");
        }
        // Controllo se il codiceCatastale presente
        int indiceCodCat=IndexDomicilio.CODCAT.getValue(soggetto);
        // The domicile municipality code is validated against the reference year, while the
        // acconto municipality code below uses the presentation year.
        controllaCodiceCatastale(indiceCodCat, d.getInf().getAnnoRiferimento());
        // Controllo Fusione
        int indiceFusione=IndexDomicilio.FUSIONE.getValue(soggetto);
        // FusioneComuni runs with false for the domicile and with true for the acconto domicile.
        new FusioneComuni(d, dati.getDocumento(), indiceFusione, dati.S(indiceCodCat), false).liquida();
       
		//Controllo se e' stato richiesto l'acconto in base a quanto stabilito dalla sezione
        indiceCodCat=IndexDomicilioAcconto.CODCAT.getValue(soggetto);
        indiceFusione=IndexDomicilioAcconto.FUSIONE.getValue(soggetto);
        // The acconto block is checked only when some field from COMUNE to CODCAT is filled or a
        // fusion value is present; after that, every acconto field except FUSIONE is required.
        if (dati.esisteSezione(IndexDomicilioAcconto.COMUNE.getValue(soggetto),indiceCodCat) || dati.esisteCampo(indiceFusione)) {
        	for (IndexDomicilioAcconto domicilio : IndexDomicilioAcconto.values()) {
                switch (domicilio) {
	                case FUSIONE:
	                	break;
	                default:controllaPresenzaCampo(domicilio.getValue(soggetto));
                }
            }
        	indice=IndexDomicilioAcconto.PROV.getValue(soggetto);
        	controllaProvincia(indice);
        	controllaCodiceCatastale(indiceCodCat, d.getInf().getAnnoPresentazione());
        	new FusioneComuni(d, dati.getDocumento(), indiceFusione, dati.S(indiceCodCat),true).liquida();
        }
	}


	/**
	 * @param indice
	 */
	private void controllaProvincia(int indice) {
		 String prov=dati.S(indice);
	        if (prov.equals("EE")) {
	            // 1012 - Controllo di validita' errato
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", indice, prov, "");
	        }
	}

	/**
	 * Controlla codice catastale
	 * @param codiceIndex
	 * @param anno 
	 */
	private void controllaCodiceCatastale(int codiceIndex, int anno) {
		String codCat=dati.S(codiceIndex).trim();
		// A blank code is skipped here because presence is enforced by the callers'
		// controllaPresenzaCampo loops.
		if (codCat.length()>0) {
			// The validity date is built as anno*10000+101; for 2020 that gives 20200101, the
			// first of January in yyyymmdd form.
			if (!ComuniProvincia.esisteCodCatResidenza(codCat, anno*10000+101)) {
				// 1012 - Controllo di validita' errato
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceIndex, codCat, "");
			} else {
				Aliquote aliqBean= TabellaAddizionali.getInstance().getAliquote(codCat);
				// A code that exists in the municipality table but has a saldo_tipologia of -1 in
				// the surcharge table is still rejected with 1012.
				if (aliqBean.saldo_tipologia==-1) {
					// 1012 - Controllo di validita' errato
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceIndex, codCat, "");
				}
			}
		}
	}

	/**
	 * @param soggetto
	 */
	private void controllaResidenza(Soggetto soggetto) {
		// Controllo Quadro Residenza
		quadroResidenza.liquida();
		// Controllo presenza telefono o cellulare e se lo sono controlla che siano numerici
        int codiceNum=IndexAnagrafica.TEL.getValue(soggetto);
        String tel=dati.S(codiceNum).trim();
        // Values are trimmed first, so a phone field holding only blanks counts as empty and is
        // accepted; a non-empty value must be entirely numeric.
        if (tel.length()!=0 && !Util.isNumericoAssoluto(tel)) {
            // 1011 - Controllo di validita' formale errato
            DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codiceNum, tel, "");
        }
        //Cellulare
        codiceNum=IndexAnagrafica.CELL.getValue(soggetto);
        String cel=dati.S(codiceNum).trim();
        if (cel.length()!=0 && !Util.isNumericoAssoluto(cel)) {
            // 1011 - Controllo di validita' formale errato
            DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codiceNum, cel, "");
        }
        
        
	}
	
	
	/**
	 * @param soggetto
	 */
	private void controllaCaselle(Soggetto soggetto) {
		int firmaSoggettoIndex=IndexAnagrafica.FIRMA.getValue(soggetto);
		//Inserisco "1" nel campo Firma del Dichiarante
		inserisciValore("1", firmaSoggettoIndex);
		inserisciValore("1", IndexAnagrafica.TIPOSOGGETTO.getValue(soggetto));
		int firmaSoggetto=dati.I(firmaSoggettoIndex);
		// With presenzaFirma true, a signature of 0 gives only the 2942 warning; with
		// presenzaFirma false, a signature of 1 is blocking 2709.
		if (presenzaFirma) {
			if(firmaSoggetto==0) {
				// 2942 - Controllo firma
				DIA(d.getInf().WARNING_CONTROLLI, "2942", firmaSoggettoIndex, "", "");
			}
		}else {
			if(firmaSoggetto==1) {
				//2709 - Controllo firma errato
				DIA(d.getInf().BLOCCANTE_NO_BP, "2709", firmaSoggettoIndex, "", "");
			}
		}
		
	}
}

/*
 * Recomputes the bonus due for one row and fills three fields: due, recognised and refund. The
 * constructor picks the three field codes from quadroC. For RC they are columns 001, 002 and 003
 * of the same row; otherwise they are rows riga, riga+1 and riga+2 of one column, which is 001 for
 * CD and 002 for anything else. preliquidaComponente sets all three to 0. liquidaComponente
 * derives the bracket tax on the bonus income, the employment deduction and the reference income,
 * and from these decides eligibility. It then scales and prorates the amount, splits it against
 * what was already paid, and runs the 640 ceiling checks.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2015.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2015.DatiImpostaLorda;
import it.zallavo.entrate.sco.calcolo2015.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class DeterminazioneBonusIrpef extends Riga {
	String quadroC;
	int riga_periodo_lavoro;
	String redditoRiferimentoAgevolazioni;
	String deduzioneAbitazione;
	/**
	 * Feeds both calcTotaleRedditiBonus and the lsuConcorre check.
	 */
	long sommaRedditi;
	String codiceBonusSpettante;
	String codiceBonusRiconosciutoDic;
	String codiceRestituzioneBonus;

	public DeterminazioneBonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga,
									String quadroC, int riga_periodo_lavoro, String redditoRiferimentoAgevolazioni,
									String deduzioneAbitazione, long sommaRedditi) {
		super(d, doc, quadro, riga);
		this.quadroC = quadroC;
		this.riga_periodo_lavoro = riga_periodo_lavoro;
		this.redditoRiferimentoAgevolazioni = redditoRiferimentoAgevolazioni;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.sommaRedditi = sommaRedditi;
		
		if (quadroC.equals("RC") ) {
			codiceBonusSpettante = quadro + Util.formNum(3,riga) + "001" + "00000001";
			codiceBonusRiconosciutoDic = quadro + Util.formNum(3,riga) + "002" + "00000001";
			codiceRestituzioneBonus = quadro + Util.formNum(3, riga) + "003" + "00000001";
		} else {
			String colonna = (quadroC.equals("CD")?"001":"002");
			codiceBonusSpettante = quadro + Util.formNum(3,riga) + colonna + "00000001";
			codiceBonusRiconosciutoDic = quadro + Util.formNum(3,riga+1) + colonna + "00000001";
			codiceRestituzioneBonus = quadro + Util.formNum(3,riga+2) + colonna + "00000001";
		} 
	}
	
	@Override
	protected void preliquidaComponente() {
		inserisciCampo(codiceBonusSpettante, 0.0);
		inserisciCampo(codiceBonusRiconosciutoDic, 0.0);
		inserisciCampo(codiceRestituzioneBonus, 0.0);
	}

	@Override
	protected void liquidaComponente() {
		
		DatiLavoroDipAssimilati lavoroDip  = new DatiLavoroDipAssimilati(doc);
		
		long sommeImpostaSost = L(quadroC + "004002" + "00000001");
		long totaleRedditiBonus = lavoroDip.calcTotaleRedditiBonus(quadroC,sommaRedditi);
	    // Amounts from column 002 of row 004 of quadroC are added to the bonus income before the
	    // bracket calculation.
	    long imponibileImpostaLordaBonus = totaleRedditiBonus + sommeImpostaSost;
      
	    float impostaLordaBonus = new DatiImpostaLorda().liquidaImpostaDaScaglioni(imponibileImpostaLordaBonus);
	      
        boolean lsuConcorre = new DatiLavoroDipAssimilati(doc).lsuConcorre(sommaRedditi, quadroC);
	      
        DatiDetrazioniLavoro detrazioni = new DatiDetrazioniLavoro(doc, imponibileImpostaLordaBonus,quadroC,riga_periodo_lavoro, lsuConcorre);
	      
	    long[] detrazioneLavoroDip =detrazioni.calcolaDetrazioneLavoroDipendente();
	    // The larger of the two deduction values returned is used.
	    long detrazioneRedditiBonus = Math.max(detrazioneLavoroDip[0],detrazioneLavoroDip[1]);	 
	    // Reference income net of the dwelling deduction; both are field codes passed to the
	    // constructor.
	    long limiteRedditoBonus = L(redditoRiferimentoAgevolazioni) - L(deduzioneAbitazione);
	    
	    // Eligible only with positive bonus income, bracket tax above the deduction, and a
	    // reference income of at most 26000.
	    boolean bonusSpettante =  (totaleRedditiBonus > 0 &&  impostaLordaBonus  - detrazioneRedditiBonus > 0);
	    bonusSpettante &= (limiteRedditoBonus <= 26000);
	      
	    // Amount already paid, taken from column 002 of row 014 of quadroC.
	    long bonusErogato = L(quadroC + "014002" + "00000001");
	      
	    if (bonusSpettante) {
	    	float importoBonusSpettante = 640;
	    	// Between 24000 and 26000 the 640 tapers linearly to 0: a reference income of 25000
	    	// gives 640 * 1000 / 2000 = 320.
	    	if (limiteRedditoBonus > 24000 && limiteRedditoBonus <= 26000) {
	    		long diff = 2000;
	    		importoBonusSpettante = 640.0F * (26000 - limiteRedditoBonus)/diff ;
	    	}
	    	
	    	// Prorated by the days in column 001 of the work-period row over 365, then rounded:
	    	// 320 for 182 days gives round(159.56) = 160.
	    	importoBonusSpettante = Math.round(importoBonusSpettante * D(quadroC + Util.formNum(3,riga_periodo_lavoro) + "001" + "00000001")/365);
	    	// A positive difference means more is due than was paid; a negative one means the
	    	// excess must be returned.
	    	float importoBonus = importoBonusSpettante - bonusErogato;

	    	inserisciCampo(codiceBonusSpettante, importoBonusSpettante);
	    	controllaMoltiplicazione(codiceBonusSpettante,importoBonusSpettante, d.getInf().BLOCCANTE_NO_BP);

	    	if (importoBonus > 0) {
	    		inserisciCampo(codiceBonusRiconosciutoDic, importoBonus);
	    		controllaMoltiplicazione(codiceBonusRiconosciutoDic,importoBonus, d.getInf().BLOCCANTE_NO_BP);
	    		inserisciCampo(codiceRestituzioneBonus, 0.0);
	    		// A credit leaves no refund, so an existing refund field calls DIA with code 1300.
	    		if (doc.esisteCampo(codiceRestituzioneBonus))
	    			DIA(d.getInf().CONFERMA, "1300", codiceRestituzioneBonus,S(codiceRestituzioneBonus));
	        } else {
	        	inserisciCampo(codiceBonusRiconosciutoDic,0.0);
	        	if (doc.esisteCampo(codiceBonusRiconosciutoDic))
	        		DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic,S(codiceBonusRiconosciutoDic));
	        	if (importoBonus == 0) {
	        		inserisciCampo(codiceRestituzioneBonus, 0.0);
	        		if (doc.esisteCampo(codiceRestituzioneBonus))
	        			DIA(d.getInf().CONFERMA, "1300", codiceRestituzioneBonus,S(codiceRestituzioneBonus));
	        	} else {
	        		// The refund is the excess paid: due 160 and paid 200 give 40.
	        		importoBonus = Math.abs(importoBonus);
	        		inserisciCampo(codiceRestituzioneBonus, importoBonus);
	        		controllaMoltiplicazione(codiceRestituzioneBonus,importoBonus, d.getInf().CONFERMA);
	        	}
	        }
	    } else {
	    	if (doc.esisteCampo(codiceBonusSpettante))
	    		DIA(d.getInf().CONFERMA, "1300", codiceBonusSpettante,S(codiceBonusSpettante));
	        if (doc.esisteCampo(codiceBonusRiconosciutoDic))
	        	DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic,S(codiceBonusRiconosciutoDic));
	        // Not eligible, so the whole paid amount goes to refund; an L value that differs from
	        // it calls DIA with code 1018.
	        inserisciCampo(codiceRestituzioneBonus, bonusErogato);
	        // Verificare che occorra fare controllo su Restituzione
	        if (L(codiceRestituzioneBonus) != bonusErogato)	
	        	DIA(d.getInf().CONFERMA,"1018",codiceRestituzioneBonus,S(codiceRestituzioneBonus), bonusErogato);
	    }
	        
	    // These ceiling checks run after every branch above has set the fields.
	    if (L(codiceBonusSpettante) > 640 )
	    	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusSpettante,S(codiceBonusSpettante), 640); 
	   
	    // An existing due field alongside zero bonus income calls DIA with code 1243.
	    if (doc.esisteCampo(codiceBonusSpettante) && totaleRedditiBonus == 0)
	    	DIA(d.getInf().BLOCCANTE_NO_BP, "1243",codiceBonusSpettante,S(codiceBonusSpettante));   
	      
	    if (L(codiceBonusRiconosciutoDic) > 640 )
	    	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusRiconosciutoDic,S(codiceBonusRiconosciutoDic), 640);   	
	}
	
}

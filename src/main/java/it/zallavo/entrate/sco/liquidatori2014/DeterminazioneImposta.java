package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

public class DeterminazioneImposta extends Liquidatore {
	String quadro;
	int riga;
	int codiceCarica;
	boolean ivaBase;
	
	// scostamento dei codici errore per il quadro VX
	int delta_codice_errore=0;
	
	public DeterminazioneImposta (Trace d, ContenutoDocumento doc, String quadro, int riga, boolean ivaBase, int codiceCarica) {
		super(d,doc);
		this.quadro=quadro;
		this.riga=riga;
		this.ivaBase=ivaBase;
		this.codiceCarica=codiceCarica;
		if (quadro.equals("VX")) delta_codice_errore=1500;
	}

	protected void liquidaComponente() {
		int codConferma=d.getInf().CONFERMA;
		long creditoDisponibile=0;
		
		// per il quadro VX debito, credito e credito disponibile sono determinati da preparaImposta
		if (quadro.equals("VX")) {
			// This must run before the fields are read below, because preparaImposta writes
			// debito, credito and possibly rimborso, compensazione and consolidato.
			creditoDisponibile=preparaImposta();
		}
		
		if (d.getInf().ASSISTENZA)
			codConferma=d.getInf().BLOCCANTE_NO_BP;

		// Field codes are quadro + three-digit row + three-digit column + eight-digit module; with
		// riga 10 the credit is on row 011, eccedenza 012, rimborso 013, compensazione 014,
		// consolidato 015.
		String codiceCredito=quadro+Util.formNum(3,riga+1)+"001"+"00000001";
		String codiceEccedenza=quadro+Util.formNum(3,riga+2)+"001"+"00000001";
		String codiceRimborso=quadro+Util.formNum(3,riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3,riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3,riga+5)+"002"+"00000001";
		long creditoDichiarazione=0;

		if (quadro.equals("RX")) { // per RX il credito disponibile e' letto dal campo credito
			// For RX the consolidato is taken from column 001 of its row, not 002.
			codiceConsolidato=quadro+Util.formNum(3,riga+5)+"001"+"00000001";
			creditoDisponibile=L(codiceCredito);
		}
		long eccedenza=L(codiceEccedenza);
		long rimborso=L(codiceRimborso);
		long compensazione=L(codiceCompensazione);
		long consolidato=L(codiceConsolidato);
		long somma=rimborso+compensazione+consolidato;
		
		// For VX the codes are offset by 1500, so 1742 becomes 3242.
		String codiceErrore=Util.format(1742+delta_codice_errore);

		long scegliQuadroIva=L("VA01500100000001");
		
		if(scegliQuadroIva==4){
			if(eccedenza!=somma){
				DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceEccedenza,"","");
			}
		}else{
			creditoDichiarazione=creditoDisponibile+eccedenza;
			if (creditoDichiarazione!=somma) {
				DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCredito,new Long(somma).toString(),creditoDichiarazione);
			}

			// Here VA015001 is non-zero but not 4, since 4 took the other branch.
			if(L("VA01500100000001")!=0){
				codiceErrore=Util.format(1807+delta_codice_errore);
				if (compensazione<creditoDisponibile ) {
					DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCompensazione,"","");
				}
			}
		}
		
		// controlli su rimborso richiesto per credito speciale
		String quadroRigaRimborso=quadro+Util.formNum(3,riga+3);
		String codiceDiCui=quadroRigaRimborso+"002"+"00000001";

		long diCui=L(codiceDiCui);
		// per il quadro VX con codice carica 3 o 4 il credito speciale non e' ammesso
		if (quadro.equals("VX") && diCui!=0 && (codiceCarica==3 || codiceCarica==4)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"3302",codiceDiCui,"","");
		}
		
		// comunque il credito speciale non può mai superare l'importo del rimborso
		if (diCui>rimborso)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1415",codiceDiCui,S(codiceDiCui),rimborso);

		// limite del credito speciale: 700000 se il campo 005 e' vuoto, altrimenti 1000000
		long limite;
		if (L(quadroRigaRimborso+"005"+"00000001")==0)
			limite=700000;
		else limite=1000000;
		
        // diCui is checked against both limits independently of the rimborso check above, so both
        // errors can be raised.
        if (diCui > limite )
        	DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceDiCui,S(codiceDiCui),limite);

		String codiceCausale=quadroRigaRimborso+"003"+"00000001";
		int causale=I(codiceCausale);
		if (diCui!=0 && causale==1) DIA(d.getInf().BLOCCANTE_NO_BP,"1808",codiceDiCui,S(codiceDiCui),"");
		
		// le causali 5, 6, 7 e 10 non sono ammesse per l'IVA base
		if(ivaBase && (causale>=5 && causale<=7 || causale==10)) DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codiceCausale,S(codiceCausale),"");
		
		// Se richiesto rimborso, la causale e' obbligatoria
		if (rimborso!=0 && causale==0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceCausale,"","");

		// controllo che senza importo di rimborso non siano compilati altri parametri
		for (int i=3;i<=7;i++) {
			String codice=quadroRigaRimborso+Util.formNum(3,i)+"00000001";
			if (L(codice)>0 && rimborso==0)
			  	DIA(d.getInf().BLOCCANTE_NO_BP,"3370",codice,S(codice));
		}

		String codice=quadroRigaRimborso+"008"+"00000001";
		if (L(codice)>rimborso)
	      	DIA(d.getInf().BLOCCANTE_NO_BP,"3371",codice,S(codice),rimborso);
		
		// i campi 007 e 008 del rimborso vanno compilati insieme
		String codicecampo1=quadroRigaRimborso+"007"+"00000001";
		boolean esistecampo1=doc.dich.esisteCampo(codicecampo1);

		String codicecampo2=quadroRigaRimborso+"008"+"00000001";
		boolean esistecampo2=doc.dich.esisteCampo(codicecampo2);

		// Raised when exactly one of the two fields is present.
		if ((esistecampo1 && !esistecampo2) || (!esistecampo1 && esistecampo2) )  {
			DIA(codConferma,"1809",codicecampo1,"","");
		}
		
		// RX has no column 002 on the consolidato row, so the paired check applies only to the
		// other quadri.
		if (!quadro.equals("RX")) {
			codicecampo1=quadro+Util.formNum(3,riga+5)+"001"+"00000001";
			esistecampo1=doc.dich.esisteCampo(codicecampo1);

			codicecampo2=quadro+Util.formNum(3,riga+5)+"002"+"00000001";
			esistecampo2=doc.dich.esisteCampo(codicecampo2);

			if ((esistecampo1 && !esistecampo2) || (!esistecampo1 && esistecampo2) )  {
				DIA(codConferma,"1810",codicecampo1,"","");
			}
			
		}
	}

    // determina debito e credito dai moduli VL, li inserisce nei campi del quadro,
	// ripartisce il credito e restituisce il credito disponibile
	public long preparaImposta()  {
		long imposta=0;
		long fallimento=0;

		String codiceDebito=quadro+Util.formNum(3,riga)+"001"+"00000001";
		String codiceCredito=quadro+Util.formNum(3,riga+1)+"001"+"00000001";

		String nMod;
		
		int maxMod=doc.dich.maxModuliDaQuadro("VL");
		long creditoDisponibile=0;

		// With VK001002 = 12 the modules are summed as one group; otherwise each VL module's VL038
		// - VL039 - VL040 is added to imposta and creditoDisponibile is set only later, from a
		// negative imposta.
		if (L("VK00100200000001")==12   ) {	// liquidazione di gruppo indicata nel campo VK001002

			boolean incorporazioneEsternaAlGruppo = (L("VK00200100000001") ==1 || L("VK00200100000001") ==3 );
			
		    for ( int i = 1; i <= maxMod ; i++) {
	            nMod = Util.formNum(8,i);
	            if (incorporazioneEsternaAlGruppo) {
	            	imposta += (L("VL038001"+nMod) - L("VL039001"+nMod));
	            	creditoDisponibile += (L("VL010001"+nMod) + L("VL040001"+nMod));
	            	// dal secondo modulo si aggiunge anche il credito del campo VL027
	            	if(i>1) {
	            		long creditoDiniego= L("VL027001"+nMod);
	            		imposta += creditoDiniego;
	            		creditoDisponibile += creditoDiniego;
	            	}

	            } else {
					if (i == 1) {
						imposta = (L("VL038001" + nMod) - L("VL039001" + nMod));
						creditoDisponibile = (L("VL010001" + nMod) + L("VL040001" + nMod));
					} else {
						// From the second module on, a module's net tax is subtracted from the
						// group credit: VL039 + VL040 - VL038, so 50 + 0 - 200 adds -150 and can
						// push the total below zero.
						creditoDisponibile += (L("VL039001" + nMod) + L("VL040001" + nMod) - L("VL038001" + nMod));
					}
	            }
		    }
		    // Credit in the group case is clamped at zero because later modules can subtract more
		    // than the first module contributed.
		    if (creditoDisponibile < 0) creditoDisponibile = 0;
		}
		else for ( int i = 1; i <= maxMod ; i++) {
            nMod = Util.formNum(8,i);
            imposta += (L("VL038001"+nMod) - L("VL039001"+nMod) - L("VL040001"+nMod));
            if (L("VA003001"+nMod) == 1) fallimento += (L("VL038001"+nMod) - L("VL039001"+nMod) );
	    }
		
		// con codice carica 3 o 4 si esclude l'imposta dei moduli con VA003 = 1
		if ((codiceCarica==3 || codiceCarica==4) && fallimento > 0) {
			imposta -= fallimento;
		}

		
		long credito=0;
		long debito=0;
		if (imposta>0) {
			debito=imposta;
			credito=0;
		} else {
			credito=Math.abs(imposta);
			debito=0;
			// In the group case creditoDisponibile stays as summed from the modules; only outside
			// it is it replaced by the credit of the negative balance, e.g. imposta -300 gives
			// 300.
			if (L("VK00100200000001")!=12){
				creditoDisponibile=credito;
			}
		}
		inserisciCampo(codiceDebito,debito);
		inserisciCampo(codiceCredito,credito);

		// ora controllo che siano stati inseriti
	    if (debito>10) {
	    	if (L(codiceDebito)!=debito) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito),debito);
	    }
	    else {
	    	if (L(codiceDebito)!=debito && L(codiceDebito) != (long) 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito),debito);
	    }

		if (L(codiceCredito)!=credito) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceCredito,S(codiceCredito),credito);

		// se rimborso, compensazione e consolidato non tornano con il credito da ripartire,
		// tutto il credito va in compensazione
		String codiceEccedenza=quadro+Util.formNum(3,riga+2)+"001"+"00000001";
		long creditoDaRipartire=creditoDisponibile+L(codiceEccedenza);
		long scegliQuadroIva=L("VA01500100000001");
		// When VA015001 is 4 only the eccedenza is shared out, consistent with the check in
		// liquidaComponente that compares eccedenza alone with the sum.
		if (scegliQuadroIva==4) creditoDaRipartire= L(codiceEccedenza);

		String codiceRimborso=quadro+Util.formNum(3,riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3,riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3,riga+5)+"002"+"00000001";

		// If rimborso, compensazione and consolidato don't add up to the credit to be shared, the
		// whole amount goes to compensazione and the other two are zeroed, so the later check on
		// the sum passes.
		if ((L(codiceRimborso)+L(codiceCompensazione)+L(codiceConsolidato))!=creditoDaRipartire) {
			inserisciCampo(codiceRimborso,0.0);
			inserisciCampo(codiceCompensazione,creditoDaRipartire);
			inserisciCampo(codiceConsolidato,0.0);
		}
		return creditoDisponibile;
	}
}

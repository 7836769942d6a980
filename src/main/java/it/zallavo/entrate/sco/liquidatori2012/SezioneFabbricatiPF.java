/*
 * Adapts the building checks of SezioneFabbricati to this section. The constructor maps column
 * roles such as rent, rent code and imponibile to codes, and quadro RB uses a different layout
 * from the other quadri. controlliParticolari cross-checks one row's rent code against its rent,
 * use and cedolare secca columns. preliquidaComponente runs the superclass step and then deletes
 * the imponibile 19 and 21 values stored for the quadro. liquidaSenzaCanone copies computed
 * imponibili into a building's rows, which may span several modules.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneFabbricatiPF  extends SezioneFabbricati {

	/**
	 * Code of a field whose value is read with L, not a country code itself; an empty string turns
	 * off check 4321.
	 */
	String codicePaeseEstero;

	public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga,String codicePaeseEstero) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.codicePaeseEstero = codicePaeseEstero;
		s_CodiceCanone = "005";
		s_Canone     = "006";
		s_CasiPart   = "007";
		s_Continuazione = "008";
		s_Cod_Comune = "009";
		s_Ici        = "010";
		s_Imponibile = "011"; 
		// Outside RB the imponibile moves to 015 and the cedolare secca and 19/21 columns are
		// assigned. RB keeps the values inherited from the superclass for those roles.
		if (!quadro.equals("RB")) {
			s_Imponibile = "015";
			s_CedolareSecca = "011";
			s_Imponibile21 = "013";
			s_Imponibile19 = "014";
		}
	}

	protected void controlliParticolari(String miaRiga, String mioModello) {
		// Severity for 4321 is CONFERMA, or 4 when the ASSISTENZA flag is set.
		int rcAppo= d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) rcAppo = 4;
		if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)) {
    	  String codice = quadro + miaRiga + "002" + mioModello;
    	  if ( !codicePaeseEstero.equals("") && (L(codice)==1 || L(codice)==5 || L(codice)==6) && L(codicePaeseEstero) !=0)
    		  DIA(rcAppo, "4321",codice,S(codice),"");  
    	  // A positive rent, or a use code of 3, 4, 8, 14 or 16, requires a non-zero rent code,
    	  // otherwise a blocking 1210.
    	  if (D(quadro + miaRiga + s_Canone + mioModello)>0 || D(quadro + miaRiga + s_Utilizzo + mioModello)==3 || D(quadro + miaRiga + s_Utilizzo + mioModello)==4
    		  || D(quadro + miaRiga + s_Utilizzo + mioModello)==8 || D(quadro + miaRiga + s_Utilizzo + mioModello)==14 || D(quadro + miaRiga + s_Utilizzo + mioModello)==16 )   
    		  if (D(quadro + miaRiga + s_CodiceCanone + mioModello)==0)
    			  DIA(d.getInf().BLOCCANTE_NO_BP, "1210", quadro + miaRiga + s_CodiceCanone + mioModello,"");      			  
    	  // These two checks make cedolare secca and rent code 3 go together. Code 3 without
    	  // cedolare raises 1211, and cedolare with any other code raises 1212.
    	  if (L(quadro + miaRiga + s_CodiceCanone + mioModello)==3 && 
    		  D(quadro + miaRiga + s_CedolareSecca + mioModello)==0)
    			 DIA(d.getInf().BLOCCANTE_NO_BP, "1211", quadro + miaRiga + s_CedolareSecca + mioModello,""); 
    	  if (L(quadro + miaRiga + s_CodiceCanone + mioModello)!=3 && 
        		  D(quadro + miaRiga + s_CedolareSecca + mioModello)!=0)
        			 DIA(d.getInf().BLOCCANTE_NO_BP, "1212", quadro + miaRiga + s_CedolareSecca + mioModello,
        					 S(quadro + miaRiga + s_CedolareSecca + mioModello)); 		  
    		}
	}

	protected void controlliParticolariFuoriCiclo() {
	}
    
	protected void preliquidaComponente() {
		super.preliquidaComponente();
        // elimina gli imponibili 19 e 21 calcolati nel quadro XB, YB o nel quadro stesso
		String quadroCalcolati=quadro;
		// BD clears values in XB and BC in YB. Any other quadro clears its own columns, and the
		// keys carry no module suffix.
		if (quadro.equals("BD")) quadroCalcolati="XB";
		else
			if (quadro.equals("BC")) quadroCalcolati="YB";
		for (int indriga = primaRiga ;indriga<=ultimaRiga ; indriga++) {
	        doc.dich.eliminaQuadroRigaColonna(quadroCalcolati+Util.formNum(3,indriga)+s_Imponibile19);
	        doc.dich.eliminaQuadroRigaColonna(quadroCalcolati+Util.formNum(3,indriga)+s_Imponibile21);
		}
	}
	

    
    // con cedolare secca il controllo dell'imponibile e' sul totale del fabbricato,
    // altrimenti riga per riga
	protected boolean liquidaSenzaCanone(int primaRigaFabbricato, int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
		// The tolerance is in the same units as L; a gap of 3 passes and a gap of 4 is reported.
		int tolleranza=3;
		double calcolato=0;
		String modello="";
		String riga="";
		String codice="";
		boolean esisteCedolareSecca = false;  
		long totaleDichiarato = 0, totaleCalcolato = 0 ;
		// The cedolare scan walks the same rows as the copy loops below and stops at nothing. One
		// cedolare value of 1 anywhere in the building turns on the total-level check.
		if (!s_CedolareSecca.equals("") && quadro.equals("RB")) {
			for (int m = primoModelloFabbricato; m<= ultimoModelloFabbricato; m++) {
				modello = Util.formNum(8,m);
				int _primaRigaFabbricato = primaRigaFabbricato;
				int _ultimaRigaFabbricato = ultimaRiga;
				if (m!=primoModelloFabbricato) _primaRigaFabbricato=primaRiga;
				if (m==ultimoModelloFabbricato) _ultimaRigaFabbricato=ultimaRigaFabbricato;
				for (int indriga = _primaRigaFabbricato ;indriga<=_ultimaRigaFabbricato ; indriga++) {
					riga = Util.formNum(3,indriga);
					if (I(quadro+riga+s_CedolareSecca+modello)==1) esisteCedolareSecca=true; 
				}
			}			
		}
		// Row bounds for a building spanning modules: the first module runs from
		// primaRigaFabbricato to ultimaRiga, middle modules cover every row, and the last runs
		// from primaRiga to ultimaRigaFabbricato.
		if (primoModelloFabbricato==ultimoModelloFabbricato) { 
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato ;indriga<=ultimaRigaFabbricato ; indriga++) {
				 riga = Util.formNum(3,indriga);
		        codice  = quadroB+riga+s_Imponibile+modello;
		        // The computed amount is read from the ZB field with the same row, column and
		        // module, then stored into the quadroB field with inserisciCampo. That field is
		        // read with L for the declared total.
		        calcolato = (D("Z" + "B" + riga+s_Imponibile+modello)) ;
		        totaleCalcolato+=calcolato;
		        inserisciCampo(codice,calcolato);
		        totaleDichiarato += L(codice);
		        if (!esisteCedolareSecca ) controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
			}
		} else {
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato ;indriga<=ultimaRiga ; indriga++) {
				riga = Util.formNum(3,indriga);
		        codice  = quadroB+riga+s_Imponibile+modello;
		        calcolato = (D("Z" + "B" + riga+s_Imponibile+modello)) ;
		        totaleCalcolato+=calcolato;
		        inserisciCampo(codice,calcolato);
		        totaleDichiarato += L(codice);
		        if (!esisteCedolareSecca ) controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
			}
			for (int m = primoModelloFabbricato+1; m < ultimoModelloFabbricato; m++) {
				modello = Util.formNum(8,m);
				for (int indriga = primaRiga ;indriga<=ultimaRiga ; indriga++) {
					riga = Util.formNum(3,indriga);
			        codice  = quadroB+riga+s_Imponibile+modello;
			        calcolato = (D("Z" + "B" + riga+s_Imponibile+modello)) ;
			        totaleCalcolato+=calcolato;
			        inserisciCampo(codice,calcolato);
			        totaleDichiarato += L(codice);
			        if (!esisteCedolareSecca ) controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
				}
			}
			modello = Util.formNum(8,ultimoModelloFabbricato);
			for (int indriga = primaRiga ;indriga<=ultimaRigaFabbricato ; indriga++) {
				riga = Util.formNum(3,indriga);
		        codice  = quadroB+riga+s_Imponibile+modello;
		        calcolato = (D("Z" + "B" + riga+s_Imponibile+modello)) ;
		        totaleCalcolato+=calcolato;
		        inserisciCampo(codice,calcolato);
		        totaleDichiarato += L(codice);
		        if (!esisteCedolareSecca ) controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
			}
		}
		// Totals are compared only when cedolare secca is present. For example, declared 1000
		// against computed 1004 gives a gap of 4, which exceeds 3 and raises 1018 on the
		// building's first row.
		if (esisteCedolareSecca) {
    		codice  = quadroB+Util.formNum(3,primaRigaFabbricato)+s_Imponibile+Util.formNum(8,primoModelloFabbricato);
	      	if (Math.abs(totaleDichiarato - totaleCalcolato) > tolleranza) 
	      	   DIA(d.getInf().CONFERMA, "1018", codice,Util.format(totaleDichiarato),totaleCalcolato);
		}
		return true;
	}
}

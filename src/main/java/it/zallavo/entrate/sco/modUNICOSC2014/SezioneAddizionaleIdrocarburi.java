package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;

/** Liquida la sezione Addizionale Idrocarburi del quadro RQ a partire dalla 
 * riga primaRiga.
 */
public class SezioneAddizionaleIdrocarburi extends Sezione {
	protected void liquidaComponente() {
	    String riga=Util.formNum(3,primaRiga);
	    String codice=quadro+riga+"003"+"00000001";
	    double calcolato=0;
	    double incidenza=0;
	    // Incidence is column 1 divided by column 2, computed only when column 1 is non-zero; if
	    // column 2 is zero while column 1 is not, the division gives an infinite or NaN value.
	    if (D(quadro+riga+"001"+"00000001")!=0) incidenza=D(quadro+riga+"001"+"00000001")/D(quadro+riga+"002"+"00000001");
	    
	    //<RQH02003000100000001> n5   se esiste RQH02002000100000001 >0 (19) indicare Percentuale incidenza di cui alla lettera a) 
	    
	    if (doc.dich.esisteCampo(quadro+riga+"002"+"00000001")) calcolato=Util.arrotondaDecimali(19-incidenza*100,2);
	    // Clamped at zero so later products never use a negative percentage.
	    if (calcolato<0)  calcolato=0; //non compare negativo nei successivi calcoli  
	    inserisciCampo(codice, calcolato);
	    // Only a gap above 1 between the declared and computed value raises message 1018; smaller
	    // rounding gaps pass.
	    if (Math.abs(D(codice)-calcolato)>1) DIA(((InfUnico) d.getInf()).CONFERMA,"1018",  codice,S(codice), calcolato);  
	    
	    //Ammontare parziale Addizionale Idrocarburi (col. 2 per incidenza %) 
	    //<RQH02004000100000001>   n15 = RQH02002000100000001 * 003 / 100 
	    codice=quadro+riga+"004"+"00000001";
	    // Column 2 times the column-3 percentage over 100; e.g. 1000 at 14 gives 140.
	    calcolato=D(quadro+riga+"002"+"00000001")*D(quadro+riga+"003"+"00000001")/100;
	    inserisciCampo(codice, calcolato);
	    controllaMoltiplicazione(codice,calcolato, ((InfUnico) d.getInf()).CONFERMA);
	    
	    //Ammontare parziale Addizionale Idrocarburi sul conguaglio 
	    //<RQH02006000100000001>   n15 = RQH02005000100000001 * 0,0058 
	    codice=quadro+riga+"006"+"00000001";
	    // Fixed rate on the adjustment: 10000 gives 58.
	    calcolato=D(quadro+riga+"005"+"00000001")*0.0058;
	    inserisciCampo(codice, calcolato);
	    controllaMoltiplicazione(codice,calcolato, ((InfUnico) d.getInf()).CONFERMA);
	    
	    //Importo spese sostenute per il contenzioso 
	    //<RQH02007000100000001>   n15 non > MIN(RQH02006000100000001;RQH02004000100000001;RQH02002000100000001*0,04)
	    codice=quadro+riga+"007"+"00000001";
	    // Upper bound is the smallest of columns 4 and 6 and 4% of column 2; e.g. 140, 58 and 40
	    // give 40.
	    calcolato=Math.min(D(quadro+riga+"004"+"00000001"),D(quadro+riga+"006"+"00000001"));
	    calcolato=Math.min(calcolato,D(quadro+riga+"002"+"00000001")*0.04);
	    
	    inserisciCampo(codice,calcolato);
	    controllaMoltiplicazione(codice,calcolato, ((InfUnico) d.getInf()).CONFERMA);
	    
	    //Credito utilizzato in compensazione nel quadro RV 
	    //<RQH02008000100000001>   con stampa
	    codice=quadro+riga+"008"+"00000001";
	    calcolato=0;
		// Sums RV066005 across every RV module; modules are numbered from 1 and padded to eight
		// digits.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String modello=Util.formNum(8,indmod);
			calcolato+=D("RV066005"+modello);
		}
		// The declared credit must be at least the RV total; only a lower value is reported.
		if (L(codice)<calcolato) DIA(((InfUnico) d.getInf()).CONFERMA,"5630", codice.substring(0,8),S(codice),calcolato);
		
		//      calcolato =  RQH020007 - RQH020008 + RQH020009 - RQH020010
		calcolato=  L(quadro+riga+"007"+"00000001") -L(quadro+riga+"008"+"00000001") + L(quadro+riga+"009"+"00000001") -L(quadro+riga+"010"+"00000001");
		
		String codDebito = quadro+ riga+ "011"+"00000001";
		String codCredito = quadro+ riga+ "012"+"00000001";
		// The net 7 - 8 + 9 - 10 is rounded and split into debit column 11 or credit column 12.
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, codDebito, codCredito, Math.round(calcolato));
		sez.liquida();
		
		//Ammontare eccedenza detraibile 
		//<RQH020014000100000001>   con stampa
		//se l’importo in addizione è > di RQH020013000100000001 segnalare il documento in modo BLOCCANTE
		codice=quadro+riga+"014"+"00000001";
		calcolato=L(quadro+ riga+ "013"+"00000001");
		// The check runs only when column 13 is positive, so a zero or negative column 13 never
		// blocks column 14.
		if (calcolato>0 && L(codice)>calcolato) DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5631",codice,S(codice), calcolato );
			
	}
	
	
 //==============================
	
	/** Il codice per identificare la riga e' composto come "RQ+riga", 
	 * quindi si usa il prefisso "RQ" a partire dal numero di riga primaRiga.
	 * @param primaRiga
	 */
	public SezioneAddizionaleIdrocarburi(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
    }

}

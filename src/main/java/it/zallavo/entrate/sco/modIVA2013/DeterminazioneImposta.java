/*
 * Checks the tax-determination rows of a VX or RX section, whose row index is riga. When not in
 * ASSISTENZA mode, liquidaComponente first calls preparaImposta. That method works out debit or
 * credit from the VL modules, writes the debit and credit fields, and may refill the rimborso,
 * compensazione and consolidato fields. liquidaComponente then reads those fields back and calls
 * DIA wherever the amounts or the paired fields disagree. The fields quadro, riga, ivaBase,
 * codiceCarica and delta_codice_errore are set once in the constructor and shared by both methods.
 */
package it.zallavo.entrate.sco.modIVA2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;

/**
 * DETERMINAZIONE IMPOSTA QUADRO VX/RX
 */
public class DeterminazioneImposta extends Liquidatore {
	String quadro;
	int riga,codiceCarica;
	boolean ivaBase;

	/**
	 * Added to the base error numbers 1742 and 1807. For VX, 1742 becomes 3242; for RX the offset
	 * stays 0.
	 */
	int delta_codice_errore=0;
	
	/**
	 * @param riga riga corrente
	 * @param ivaBase indica se è Iva base
	 */
	public DeterminazioneImposta(Trace trace, ContenutoDocumento doc,String quadro, int riga, boolean ivaBase, int codiceCarica) {
		super(trace,doc);		
		this.quadro=quadro;
		this.riga=riga;
		this.ivaBase=ivaBase;
		this.codiceCarica=codiceCarica;
		
		// quadro must not be null, because equals is called on it here.
		if (quadro.equals("VX"))
			delta_codice_errore = 1500; 

	}
	
	protected void liquidaComponente(){	
	    int rc=0;
	    // In ASSISTENZA mode preparaImposta is skipped, and the two existence checks at the end
	    // use BLOCCANTE_NO_BP instead of CONFERMA.
	    int codConferma=d.getInf().CONFERMA;
	    if (!d.getInf().ASSISTENZA)
		    preparaImposta();
	    else
	    	codConferma=d.getInf().BLOCCANTE_NO_BP;
	    
		// The row offsets from riga are +1 credito, +2 eccedenza, +3 rimborso, +4 compensazione
		// and +5 consolidato; consolidato uses column 002 except in RX.
		String codiceEccedenza=quadro+Util.formNum(3,riga+2)+"001"+"00000001";
		String codiceRimborso=quadro+Util.formNum(3,riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3,riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3,riga+5)+"002"+"00000001";
		if (quadro.equals("RX"))
			codiceConsolidato=quadro+Util.formNum(3,riga+5)+"001"+"00000001";
		long eccedenza=L(codiceEccedenza);
		long rimborso=L(codiceRimborso);
		long compensazione=L(codiceCompensazione);
		long consolidato=L(codiceConsolidato);
		long creditoNonTrasferibile=0;
		// Adds column 001 of row 010 over VL modules 1 to maxModuliDaQuadro; the total is 0 when
		// there are no modules.
		for (int i=1;i<=doc.dich.maxModuliDaQuadro("VL");i++) {			
			String nMod=Util.formNum(8,i);
			creditoNonTrasferibile+=L("VL010001"+nMod);			
		}

		
		if (L("VK00100200000001")==12) {//fallimento
			// se non ho creditoNonTrasferibile e non ho indicato credito non usufruito > 0
			if (creditoNonTrasferibile==0) {
				if (eccedenza!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3301",codiceEccedenza,"","");

				if (rimborso!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3237",codiceRimborso,"","");

				if (compensazione!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3236",codiceCompensazione,"","");

				if (consolidato!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3264",codiceConsolidato,"","");
				
			} else {//ho indicato credito anni precedenti non ancora usufruito
				// Every destination must add up exactly to the carried credit: a credit of 500
				// passes with eccedenza 300 plus rimborso 200, but fails with 300 plus 100.
				if (eccedenza+rimborso+compensazione+consolidato!=creditoNonTrasferibile) {//(non ho attribuito tutto il credito non usufruito)
					DIA(d.getInf().BLOCCANTE_NO_BP,"3365",codiceEccedenza,"","");
				}
			}
		} else {
			// normale
			String codiceCredito=quadro+Util.formNum(3,riga+1)+"001"+"00000001";
			long credito=L(codiceCredito);
			long somma=rimborso+compensazione+consolidato;
			String codiceErrore=Util.format(1742+delta_codice_errore); 

			// Three cases follow on the VA015 value: 4, any other nonzero value, and 0.
			if (L("VA01500100000001")==4) {
				if (eccedenza!=somma)
					DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceEccedenza,"","");
			} else if (L("VA01500100000001")!=0) {//sono passato dal ramo consolidato
				// se non ho creditoNonTrasferibile
				if (creditoNonTrasferibile==0) {
					codiceErrore=Util.format(1807+delta_codice_errore); 
					// For example, credito 100 with compensazione 80 gets 1807 plus the offset.
					if (credito>compensazione) {
						DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCompensazione,"","");
					}

					codiceErrore=Util.format(1742+delta_codice_errore); 
					// For example, credito 100 and eccedenza 20 require rimborso, compensazione
					// and consolidato to total 120.
					if (somma!=credito+eccedenza) {
						DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCredito,"","");
					}
				} else {
					if (compensazione!=creditoNonTrasferibile) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"3366",codiceCredito,"","");
					}
				}
			} else {//sono passato dal ramo normale
				if (credito+eccedenza!=somma)
					DIA(d.getInf().BLOCCANTE_NO_BP,codiceErrore,codiceCredito,"","");
			}
		}
		
		
		//CONTROLLI DI CUI DICHIARATI CON RIMBORSO RICHIESTO
		String codiceRighe=quadro+Util.formNum(3,riga+3);

		String codiceDiCui=codiceRighe+"002"+"00000001";
		long diCui=L(codiceDiCui);

		if ((quadro.equals("VX"))&&
				(diCui!=0)&&
				(codiceCarica==3||codiceCarica==4))
			DIA(d.getInf().BLOCCANTE_NO_BP,"3302",codiceDiCui,"","");
		
		// The di cui amount may not exceed rimborso.
		if (diCui>rimborso) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1415",codiceDiCui,S(codiceDiCui),rimborso);
		}

		// The cap is 516457 when column 005 of the rimborso row is 0, and 1000000 otherwise.
		long limite=(L(codiceRighe+"005"+"00000001")==0)?516457:1000000;
		if (diCui>limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceDiCui,S(codiceDiCui),limite);
		}

		String codiceCausale=codiceRighe+"003"+"00000001";
		int causale=I(codiceCausale);

		if ((diCui!=0) &&(causale==1)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1808",codiceDiCui,S(codiceDiCui),"");
		}		

		// When ivaBase is set, causale values 5, 6, 7 and 10 are rejected.
		if ((ivaBase) &&(((causale>=5)&&(causale<=7))||(causale==10))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codiceCausale,S(codiceCausale),"");
		}

		if ((rimborso!=0) && (causale==0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceCausale,"","");
		}
			

		if (quadro.equals("RX")) {
			// For RX, any positive value in columns 003 to 007 of the rimborso row needs a nonzero
			// rimborso.
			for (int i=3;i<=7;i++) {
				String codice=codiceRighe+Util.formNum(3,i)+"00000001";
				if (L(codice)>0 && rimborso==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"4430",codice,S(codice));
			}
			
			String codice=codiceRighe+"008"+"00000001";
			if (L(codice)>rimborso)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4431",codice,S(codice),rimborso);
		}
		

		String codicecampo1=codiceRighe+"007"+"00000001";
		boolean esistecampo1=doc.dich.esisteCampo(codicecampo1);
		boolean esistecampo2=doc.dich.esisteCampo(codiceRighe+"008"+"00000001");
		// Fires when exactly one of columns 007 and 008 exists.
		if((esistecampo1&&!esistecampo2)||(!esistecampo1&&esistecampo2)){
			DIA(codConferma,"1809",codicecampo1,"","");
		}
		
		// Applies the same one-without-the-other test to columns 001 and 002 of the consolidato
		// row, but not for RX.
		if (!quadro.equals("RX")) {				
			codicecampo1=quadro+Util.formNum(3,riga+5)+"001"+"00000001";
			esistecampo1=doc.dich.esisteCampo(codicecampo1);
			esistecampo2=doc.dich.esisteCampo(quadro+Util.formNum(3,riga+5)+"002"+"00000001");
			if((esistecampo1&&!esistecampo2)||(!esistecampo1&&esistecampo2)){
				DIA(codConferma,"1810",codicecampo1,"","");
			}
		}
	}

   	public void preparaImposta(){
   		long credito=0;
   		long debito=0;
   		// The running total starts from the negated VL040 value; a positive final total is debit
   		// and a negative one is credit.
   		long calcolato=-L("VL04000100000001");
   		
   		long fallimento=0;
	  
   		String codiceDebito=quadro+Util.formNum(3,riga)+"001"+"00000001";
   		String codiceCredito=quadro+Util.formNum(3,riga+1)+"001"+"00000001";

		// On this path only module 1 is read, and the method returns before the rimborso
		// redistribution below.
		if ((L("VK00100200000001")==12)&&(L("VK00200100000001")==2||L("VK00200100000001")==4)) {
			calcolato+=L("VL03800100000001")-L("VL03900100000001");
			String codice=codiceDebito,codiceAzzera=codiceCredito;
			// A negative total goes to the credit field with its sign flipped, and the other field
			// is zeroed first.
			if (calcolato<0) {
				codice=codiceCredito;
				codiceAzzera=codiceDebito;
				calcolato=Math.abs(calcolato);
			}
			inserisciCampo(codiceAzzera, 0.0);
			inserisciCampo(codice, calcolato);
			if (L(codice)!=calcolato) {
				DIA(d.getInf().ASSISTENZA?d.getInf().BLOCCANTE_NO_BP:d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
			}
			return;
		}

		// Adds VL038 minus VL039 over every VL module; the modules with VA003 equal to 1 are also
		// added into fallimento.
		for (int i=1;i<=doc.dich.maxModuliDaQuadro("VL");i++) {
		   	String nMod=Util.formNum(8,i);		   	
		   	calcolato+=L("VL038001"+nMod)-L("VL039001"+nMod);
		   	
		   	if (L("VA003001"+nMod)==1) {
		   		fallimento+=L("VL038001"+nMod)-L("VL039001"+nMod);		   
		   	}
		}
		
		if (calcolato>0) {
			debito=calcolato;
		} else {
			credito=Math.abs(calcolato);
		}

		inserisciCampo(codiceDebito, debito);
		inserisciCampo(codiceCredito, credito);

		// For codiceCarica 3 or 4 the fallimento share is taken out and both fields are rewritten
		// without a 1018 check. For example, calcolato 300 with fallimento 500 gives credito 200.
		if ((codiceCarica ==3)||(codiceCarica==4)) {
			if (fallimento>0) {
				debito=0;
				credito=0;
				calcolato-=fallimento;
				if (calcolato>0) {
					debito=calcolato;
				} else
					credito=Math.abs(calcolato);
				inserisciCampo(codiceDebito, debito);
				inserisciCampo(codiceCredito, credito);
			}
		} else {
			// A debit above 10 must match exactly; a debit from 0 to 10 may also be left at 0.
			if (debito>10) {    	     		
		        if (L(codiceDebito)!=debito)
		            DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito),debito);
			} else {//solo se 0<deb<11 sarà possibile avere debito e credito richiesto
				if (L(codiceDebito)!=debito&&L(codiceDebito)!=0)
				    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceDebito,S(codiceDebito),debito);
			}

			if (L(codiceCredito)!=credito)
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceCredito,S(codiceCredito),credito);
		}
				
		String codiceEccedenza=quadro+Util.formNum(3,riga+2)+"001"+"00000001";

		//DA SOMMARE
		long comodo=L(codiceCredito)+L(codiceEccedenza);

		// When VA015 is 4 only eccedenza counts, not the credit.
		if (L("VA01500100000001")==4)
			comodo=L(codiceEccedenza);
	
		
		String codiceRimborso=quadro+Util.formNum(3,riga+3)+"001"+"00000001";
		String codiceCompensazione=quadro+Util.formNum(3,riga+4)+"001"+"00000001";
		String codiceConsolidato=quadro+Util.formNum(3,riga+5)+"002"+"00000001";
		if (quadro.equals("RX"))
			codiceConsolidato=quadro+Util.formNum(3,riga+5)+"001"+"00000001";

		// If the three destinations do not add up to comodo, the whole amount is moved into
		// compensazione. For example, comodo 150 with destinations totalling 100 becomes
		// compensazione 150 and the other two 0.
		if (L(codiceRimborso)+L(codiceCompensazione)+L(codiceConsolidato)!=comodo) {
			inserisciCampo(codiceRimborso,0.0);
			inserisciCampo(codiceCompensazione,comodo);
			inserisciCampo(codiceConsolidato,0.0);
		}			
   	} 	

}

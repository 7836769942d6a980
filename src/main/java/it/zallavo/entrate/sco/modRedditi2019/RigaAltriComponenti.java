/*
 * Runs the per-pair checks for a row of other components. In increase mode it checks codes 3, 26,
 * 16, 19 and 20. In decrease mode it checks codes 40, 33 and 35 and, when the model name starts
 * with RSP, derives the amounts for codes 1, 24 and 25 as three quarters of another field of the
 * same module. The increase pass records which pair holds code 16. The closing check, called once
 * after the pair loop, compares that pair with the sum of row 041 column 010 over every module of
 * the quadro.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAltriComponenti extends RigaAltriComponentiVariazioni {
	
	/**
	 * Field initializers run after the super constructor returns, so quadro, nRiga and
	 * nColonna_totale are already set. By default this names column nColonna_totale-1 of module 1,
	 * for example 012 when the total sits in 013. controlliAumento replaces it with the amount
	 * code of the pair holding code 16.
	 */
	String codice_somma_imponibili_stabili_organizzazioni = quadro + Util.formNum(3,nRiga) + Util.formNum(3,nColonna_totale - 1) + "00000001" ;

	/**
	 * Defaults to column nColonna_totale-2 of module 1, such as 011 for a total in 013. It is
	 * replaced by the code field of the pair holding code 16.
	 */
	String codice_16 = quadro + Util.formNum(3,nRiga) + Util.formNum(3,nColonna_totale - 2) + "00000001" ;
	
	/**
	 * Passed as the first argument of the three checks in controlliSommaImponibiliStabiliOrg; only
	 * the last constructor can set it to false.
	 */
	boolean usaWarning = true;
	
	public RigaAltriComponenti(Trace d,ContenutoDocumento doc,String quadro,int _nRiga,int _nColonna_totale,boolean aumento){
		this(d,doc,quadro,_nRiga,1,_nColonna_totale,aumento);
	}
	
	public RigaAltriComponenti(Trace d,ContenutoDocumento doc,String quadro,int _nRiga, long _nMod, int _nColonna_totale,boolean aumento){
		super(d,doc,quadro,_nRiga,_nMod, _nColonna_totale,aumento);
	}
	
	public RigaAltriComponenti(Trace d,ContenutoDocumento doc,String quadro,int _nRiga, long _nMod, int _nColonna_totale,boolean aumento, boolean usaWarning){
		super(d,doc,quadro,_nRiga,_nMod,_nColonna_totale,aumento);
		this.usaWarning = usaWarning;
	}
	
	/**
	 * Called once per pair by the superclass loop, while codice and importo name the current
	 * pair's columns.
	 */
	protected void controlliAumento(){
		if(quadro.equalsIgnoreCase("RG") && (L(codice) == 3 || L(codice) == 26)){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
		}
		if(L(codice) == 16){
			if(nMod > 1)
				DIA(d.getInf().CONFERMA, "3434", codice, "");
			// Storing the current pair's field codes lets the final check read the pair where 16
			// actually appears instead of the default last pair.
			codice_somma_imponibili_stabili_organizzazioni = importo;
			codice_16 = codice;
		}
		else if(L(codice) == 19){
			getCalcolati().inserisci(19 , 19);
		}else if(L(codice) == 20){
			getCalcolati().inserisci(20 , 20);
		}
		
		
	}
	/**
	 * d034 holds the derived amount for the current pair and stays 0 unless an RSP branch fires.
	 */
	protected void controlliDiminuzione(){

		if(quadro.equalsIgnoreCase("RG") && (L(codice) == 40)){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, "");
		}
		long d034 = 0;
		if(L(codice) == 33){
			getCalcolati().inserisci(33 , 33);
		}else if(L(codice) == 35){
			getCalcolati().inserisci(35 , 35);
		}
		if (d.getInf().getNomeModello().startsWith("RSP")) {
			if(L(codice) == 1){
				if (L("RG000002"+modulo) == 0)
					DIA(((InfRedditi)d.getInf()).CONFERMA, "3433", codice, S(codice));
				
				// Math.round returns the nearest long, so 1000 gives 750 and 1001 gives 750.75,
				// which rounds to 751. That value is written into the pair's amount and passed to
				// controllaMoltiplicazione.
				d034 = Math.round(L("RG002002"+modulo) * 0.75);
				inserisciCampo(importo, d034);
				controllaMoltiplicazione(importo, d034, ((InfRedditi)d.getInf()).CONFERMA);
			}
			// Code 24 is derived only when the field tested here equals 1; otherwise the amount is
			// left as entered.
			if(L(codice) == 24 && I("RG000004"+modulo) == 1){
				d034 = Math.round(L("RG002004"+modulo) * 0.75);
				inserisciCampo(importo, d034);
				controllaMoltiplicazione(importo, d034, ((InfRedditi)d.getInf()).CONFERMA);
			}
			if(L(codice) == 25){
				if (L("RG000005"+modulo) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "3443", codice, S(codice));
				
				d034 = Math.round(L("RG002003"+modulo) * 0.75);
				inserisciCampo(importo, d034);
				controllaMoltiplicazione(importo, d034, ((InfRedditi)d.getInf()).CONFERMA);
			}
		}
	}
	//somma_imponibili_stabili_organizzazioni
	long somma_imponibili_stabili_organizzazioni_calc = 0;
	/**
	 * Only reached in increase mode, after every pair has passed through controlliAumento, so
	 * codice_16 and the amount field already reflect a code-16 pair if one exists.
	 */
	protected void controlliSommaImponibiliStabiliOrg(){
		for(int m=1;m<=doc.dich.maxModuliDaQuadro(quadro); m++){
			somma_imponibili_stabili_organizzazioni_calc += L(quadro+"041010"+ Util.formNum(8, m));
			
		}
		// All three checks apply to module 1 only. A positive total with no code 16 flags column
		// 001 of the row. Code 16 whose amount differs from the total flags that amount. A
		// positive total with no code 16 but a default amount equal to it flags the default code
		// column.
		if(somma_imponibili_stabili_organizzazioni_calc > 0 && !S(codice_16).equalsIgnoreCase("16") && nMod == 1){
			DIA(usaWarning, d.getInf().CONFERMA, "3871", quadro + riga + "001" + "00000001", "", "");
		
		}
		if(S(codice_16).equalsIgnoreCase("16") && L(codice_somma_imponibili_stabili_organizzazioni) != somma_imponibili_stabili_organizzazioni_calc && nMod == 1){
			DIA(usaWarning, d.getInf().CONFERMA, "3441", codice_somma_imponibili_stabili_organizzazioni, S(codice_somma_imponibili_stabili_organizzazioni),somma_imponibili_stabili_organizzazioni_calc);
			
		}
		if(somma_imponibili_stabili_organizzazioni_calc > 0 && !S(codice_16).equalsIgnoreCase("16") && L(codice_somma_imponibili_stabili_organizzazioni) == somma_imponibili_stabili_organizzazioni_calc && nMod == 1){
			DIA(usaWarning, d.getInf().CONFERMA, "3441", codice_16 , S(codice_somma_imponibili_stabili_organizzazioni), somma_imponibili_stabili_organizzazioni_calc);
		}
	}

}

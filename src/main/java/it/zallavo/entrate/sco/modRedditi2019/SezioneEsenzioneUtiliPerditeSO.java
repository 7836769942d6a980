/*
 * Checks one row of a section across numModuli modules. For each module it checks where the row is
 * allowed and how the two checkbox fields depend on each other, requires column 2 and keeps it
 * equal in every module, and recomputes columns 8, 10 and 11 and inserts them. Column 12 is capped
 * by column 11, and columns 9 and 13 are each blanked according to the other. Module 1, or a
 * declaration that nonAncoraVigente marks as earlier than the cutoff, makes the row inadmissible
 * and forces both checkboxes to zero.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsenzioneUtiliPerditeSO extends LiquidazioneGenerale{
	String codCampoProgCorrelato = "";
	String campoEsimentiCB = "";
	String campoComma8CB = "";
	String redditoSO = "";
	/**
	 * Sets the upper bound of the module loop, counting from 1.
	 */
	long numModuli = 0;

	public SezioneEsenzioneUtiliPerditeSO(Trace dt, ContenutoDocumento doc, String quadro, int primaRiga, String campoComma8CB , String campoEsimentiCB, String codiceCampoProgCorrelato , String redditoSO , long numModuli) {
		super(dt, doc, quadro, primaRiga);
		codCampoProgCorrelato = codiceCampoProgCorrelato;
		this.campoComma8CB=campoComma8CB;
		this.campoEsimentiCB=campoEsimentiCB;
		this.redditoSO=redditoSO;
		this.numModuli = numModuli;
	}

	protected void liquidaComponente(){
		String quadroRiga = quadro + getRiga(primaRiga);
		String mod = null;
		for ( int m=1;m<=numModuli;m++ ){
			mod = Util.formNum(8, m);
			codiceCampo = quadroRiga + "001" + mod;
			// il rigo non è ammesso nel primo modulo né prima della data di vigenza
			if(doc.dich.esisteQuadroRigaModello(quadro, getRiga(primaRiga), mod)&&( isModulo1(mod) || nonAncoraVigente() ))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3696", codiceCampo, "");
			codiceCampo = campoComma8CB + mod;
			// Where the row is allowed, the comma-8 box must be set exactly when the esimenti box
			// is set, and the next block applies the reverse rule, so the two are either both
			// filled or both empty.
			if(!isModulo1(mod) && !nonAncoraVigente()){
				if( checkPresente(D(campoEsimentiCB+mod)) ){
					calcolato = 0.0;
					controllaCampoDiversoDa(false,codiceCampo,"N1",calcolato,"1016",d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = 0.0;
					controllaUguaglianza(false,codiceCampo,"N1",calcolato,"1812",d.getInf().BLOCCANTE_NO_BP);
				}
			}else{
				calcolato = 0.0;
				controllaUguaglianza(false,codiceCampo,"N1",calcolato,"1812",d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = campoEsimentiCB + mod;
			if(!isModulo1(mod) && !nonAncoraVigente()){
				if( checkPresente(D(campoComma8CB+mod)) ){
					calcolato = 0.0;
					controllaCampoDiversoDa(false,codiceCampo,"N1",calcolato,"1016",d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = 0.0;
					controllaUguaglianza(false,codiceCampo,"N1",calcolato,"1812",d.getInf().BLOCCANTE_NO_BP);
				}
			}else{
				calcolato = 0.0;
				controllaUguaglianza(false,codiceCampo,"N1",calcolato,"1812",d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = quadroRiga + "002" + mod;
			// Column 2 is required as soon as the row holds any data in this module.
			if(isPresenteDatoNelRigo(quadroRiga, mod)){
				calcolato = 0.0;
				controllaCampoDiversoDa(false,codiceCampo,"N3",calcolato,"1016",d.getInf().BLOCCANTE_NO_BP);
			}
			
			// la colonna 2 deve avere lo stesso valore su tutti i moduli
			if (!isvaloreUnicoSuTuttiIModuli(quadroRiga + "002", m))
				DIA(false, d.getInf().BLOCCANTE_NO_BP, "3874", codiceCampo, S(codiceCampo),"");
			// colonna 8: valore assoluto della somma negativa delle colonne da 3 a 7
			codiceCampo = quadroRiga + "008" + mod;
			if ( doc.dich.esisteAlmenoUnCampo(quadro,getRiga(primaRiga),new String[] {"003","004","005","006","007"}, mod) ){
				// Columns 3 to 7 of 100, -300, 0, 50 and 0 sum to -150, giving an expected column
				// 8 of 150.
				calcolato = round(abs(seNegativo(D(quadroRiga + "003" + mod) + D(quadroRiga + "004" + mod) + D(quadroRiga + "005" + mod)+ D(quadroRiga + "006" + mod)+ D(quadroRiga + "007" + mod))));		
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = quadroRiga + "009" + mod;
			// A column 13 equal to "0" requires column 9 to be blank, and the check at the end of
			// the loop requires column 13 to be blank when column 9 is zero.
			if(S(quadroRiga + "013" + mod).equalsIgnoreCase("0") )
				controllaAssenza(codiceCampo,d.getInf().CONFERMA);
			codiceCampo = quadroRiga + "010" + mod;
			// With redditoSO 500, column 8 of 150 and column 9 of 100, column 10 is min(500, 250)
			// = 250 and column 11 is 0. With redditoSO 200, column 10 is 200 and column 11 is 50.
			calcolato = round ( min ( sePositivo(D(redditoSO+mod)) ,(D(quadroRiga + "008" + mod) + D(quadroRiga + "009" + mod))) ); 
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);	
			codiceCampo = quadroRiga + "011" + mod;
			calcolato = round ( D(quadroRiga + "008" + mod) + D(quadroRiga + "009" + mod) -D(quadroRiga + "010" + mod));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = quadroRiga + "012" + mod;
			calcolato = round ( D( quadroRiga + "011" + mod ) );
			// Column 12 may not exceed the column 11 value stated in this module.
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato ,"1826", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = quadroRiga + "013" + mod;
			if( L(quadroRiga + "009" + mod) == 0 )
				controllaAssenza(codiceCampo,d.getInf().CONFERMA);		
		}
	}
	/**
	 * The declaration field B62 is compared against a fixed cutoff through data1MinioreDiData2.
	 */
	protected boolean nonAncoraVigente(){
		return data1MinioreDiData2 ( S("B62") , "08/10/2015" );
	}
	protected boolean nonResidente(){
		return isEnteNonResPost();
	}
}

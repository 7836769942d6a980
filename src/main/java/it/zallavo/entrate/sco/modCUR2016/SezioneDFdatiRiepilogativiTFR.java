/*
 * Runs consistency checks on row "001" of section "DF" and reports each failed check through DIA,
 * passing a message code, the key of the field at fault and the percipient value. The constructor
 * only stores the percipient value, a severity, three context flags and a module suffix;
 * liquidaComponente reads them when it is called. Field keys are built as quadro + riga + field
 * code + modulo. No check returns early or depends on another check's result, so one row can raise
 * several diagnostics.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDFdatiRiepilogativiTFR extends Sezione {

  private String valueCfPerc=null;
  private int codError=0;
  /**
   * Suffix appended to every field key here and passed as the last argument of each esisteCampo
   * call.
   */
  private String modulo = null;
  private boolean isBEoBF = false;
  private boolean isTuttoTFR=false;
  private boolean isTFRePrestazioniCompleto=false;  
  
  /**
   * Only stores its arguments and passes "DF" to the parent; the checks run later, in
   * liquidaComponente.
   */
  public SezioneDFdatiRiepilogativiTFR (Trace trace, ContenutoDocumento doc, String percipiente, int codGravError, boolean BEoBF, boolean sezioneTuttoTFR,boolean isTFRePrestazioniCompleto, String mod) {
    super(trace, doc, "DF");
    this.valueCfPerc = percipiente;
    this.codError = codGravError;
    this.isBEoBF = BEoBF;
    this.isTuttoTFR=sezioneTuttoTFR;
    this.isTFRePrestazioniCompleto = isTFRePrestazioniCompleto;
    this.modulo=mod;
    
  }
  
  @Override
  protected void liquidaComponente() {
	String riga = "001";
	// Offset added to the codes of the codError-graded checks: 0 under CONFERMA, otherwise 100, so
	// check 6032 is reported as 6032 or as 6132.
	int codMessErr=codError == d.getInf().CONFERMA ? 0:100;
	
	// True when field 870 holds "G", "H" or "L"; it is reused for the 898 check below.
	boolean isTitoloGHL = S(quadro + riga + "870"+modulo).equals("G") || S(quadro + riga + "870"+modulo).equals("H") |S(quadro + riga + "870"+modulo).equals("L");
	  
	/*Se il campo 870 vale "G", "H" o "L" il campo 894 non va compilato -> diagnostica bloccante con "no BP" 6030*/
	if ((isTitoloGHL)  && doc.dich.esisteCampo(quadro, riga, "894", modulo))
    DIA(d.getInf().BLOCCANTE_NO_BP, "6030", quadro + riga + "894"+modulo ,"","","",valueCfPerc); 
  
	/*Se il campo 874 è diverso da 1 non possono essere presenti sia A96 che A97 -> diagnostica bloccante con "no BP" 6031*/
	if (!(L(quadro + riga + "874"+modulo) == 1) && doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "A97", modulo))
		DIA(d.getInf().BLOCCANTE_NO_BP, "6031", quadro + riga + "A96"+modulo ,"","","",valueCfPerc); 
	
	/*Se sono presenti 881 e A96, l'aliquota A96 deve essere pari al 20% -> altrimenti diagnostica 6032 con gravità codError*/
	if (doc.dich.esisteCampo(quadro, riga, "881", modulo) && doc.dich.esisteCampo(quadro, riga, "A96", modulo) && D(quadro + riga + "A96"+modulo) != 20) 
		DIA(codError, (6032+codMessErr)+"", quadro + riga + "A96"+modulo ,"","","",valueCfPerc); 
	
	/*Se A96 è vuoto e B96 è compilato -> diagnostica bloccante con "no BP" 6033*/
	if (!doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "B96", modulo))
	      DIA(d.getInf().BLOCCANTE_NO_BP, "6033",quadro + riga+ "B96"+modulo,"","","",valueCfPerc);
	
	/*Se A97 è vuoto e B97 è compilato -> diagnostica bloccante con "no BP" 6034*/
	if (!doc.dich.esisteCampo(quadro, riga, "A97", modulo) && doc.dich.esisteCampo(quadro, riga, "B97", modulo))
	      DIA(d.getInf().BLOCCANTE_NO_BP, "6034",quadro + riga+ "B97"+modulo,"","","",valueCfPerc);
	 
	// Same G/H/L condition as the 894 check, applied to field 898 with code 6035.
	if (isTitoloGHL && doc.dich.esisteCampo(quadro, riga, "898", modulo)) 
    DIA(d.getInf().BLOCCANTE_NO_BP,"6035", quadro + riga + "898"+modulo ,"","","",valueCfPerc);	
	
	/*Se il campo 899 supera di oltre 3 la somma degli imponibili (al netto di 898 e 907, più 908) -> diagnostica 6036 con gravità codError*/
	double totaleImponibile = D(quadro + riga+ "899"+modulo);
	// Adds sixteen fields, subtracts 898 and 907 and adds 908.
	double somma = D(quadro+riga+"824"+modulo)+D(quadro+riga+"828"+modulo)+D(quadro+riga+"830"+modulo)+D(quadro+riga+"832"+modulo)+D(quadro+riga+"840"+modulo)+D(quadro+riga+"844"+modulo)+D(quadro+riga+"849"+modulo)+D(quadro+riga+"851"+modulo)+D(quadro+riga+"862"+modulo)+D(quadro+riga+"866"+modulo)+D(quadro+riga+"869"+modulo)+D(quadro+riga+"871"+modulo)+D(quadro+riga+"876"+modulo)+D(quadro+riga+"878"+modulo)+D(quadro+riga+"884"+modulo)+D(quadro+riga+"886"+modulo) - D(quadro+riga+"898"+modulo) - D(quadro+riga+"907"+modulo) + D(quadro+riga+"908"+modulo);
	// Tolerance of 3: with somma 1000, an 899 of 1003.50 fires 6036 but 1003 does not.
	if (totaleImponibile > somma+3) {
	    DIA(codError,(6036+codMessErr)+"", quadro + riga+ "899"+modulo,"","","",valueCfPerc); 
	}
	
	/*Se 874 è diverso da 1 e 881 è vuoto, il campo 900 deve corrispondere (scarto massimo 1) all'imponibile 899 per l'aliquota A96 -> diagnostica 6037,
	  oppure per l'aliquota A97 -> diagnostica 6038*/
	double aliquota1 = D(quadro + riga+ "A96"+modulo);
	double aliquota2 = D(quadro + riga+ "A97"+modulo);
	// Runs only when 874 is not 1 and 881 is absent.
	if (!(L(quadro + riga+ "874"+modulo) == 1) && !doc.dich.esisteCampo(quadro, riga, "881", modulo)) {
		// Expected tax is rounded to two decimals: 899 = 1000 and A96 = 20 give 200.00, so a 900
		// of 201.50 differs by 1.50 and fires 6037.
		double oper1 = Util.arrotondaDecimali(totaleImponibile * aliquota1/100,2);
		double oper2 = Util.arrotondaDecimali(totaleImponibile * aliquota2/100,2);
		// Because of the else, at most one of 6037 and 6038 fires, and A97 is checked only when
		// A96 is absent or its check passes. This call passes the whole key as one argument.
		if (doc.dich.esisteCampo(quadro+riga+"A96"+modulo) && Math.abs(D(quadro + riga+ "900"+modulo) - oper1) > 1) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "6037", quadro + riga+ "900"+modulo ,"","","",valueCfPerc);
		else if (doc.dich.esisteCampo(quadro+riga+"A97"+modulo) && Math.abs(D(quadro + riga+ "900"+modulo) - oper2) > 1) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "6038", quadro + riga+ "900"+modulo,"","","",valueCfPerc);
	}
	
	// Flags 901 when 863 is present and is not "A" while both 862 and 866 are absent.
	if (doc.dich.esisteCampo(quadro, riga, "863", modulo) && !S(quadro + riga+ "863"+modulo).equals("A") && !doc.dich.esisteCampo(quadro, riga, "862", modulo) && !doc.dich.esisteCampo(quadro, riga, "866", modulo) && doc.dich.esisteCampo(quadro, riga, "901", modulo)) 
	      DIA(d.getInf().BLOCCANTE_NO_BP, "6039",quadro + riga+ "901"+modulo,"","","",valueCfPerc); 
	
	if (doc.dich.esisteCampo(quadro, riga, "901", modulo) && !doc.dich.esisteCampo(quadro, riga, "818", modulo)) 
	      DIA(codError, (6040+codMessErr)+"",quadro + riga+ "901"+modulo,"","","",valueCfPerc);

    // 901 is accepted only with 862 or 866 present and 863 present and not "A". Any row that fires
    // 6039 also leaves this false, so it also fires 6131.
    boolean condizione = (doc.dich.esisteCampo(quadro, riga, "862", modulo) || doc.dich.esisteCampo(quadro, riga, "866", modulo)) && doc.dich.esisteCampo(quadro, riga, "863", modulo) && !S(quadro + riga+ "863"+modulo).equals("A");
	if (!condizione && doc.dich.esisteCampo(quadro, riga, "901", modulo)) 
    	    DIA(d.getInf().BLOCCANTE_NO_BP, "6131",quadro + riga+ "901"+modulo,"","","",valueCfPerc); 

	// Compares 902 with 803 by exact double equality, with no tolerance.
	if (doc.dich.esisteCampo(quadro, riga, "902", modulo) && D(quadro+riga+"902"+modulo) != D(quadro+riga+"803"+modulo)) 
		DIA(codError, (6041+codMessErr)+"",quadro + riga+ "902"+modulo,"","","",valueCfPerc);
	// 903 needs at least one of 915, 916 or 802.
	if (!doc.dich.esisteCampo(quadro, riga, "915", modulo) && !doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "802", modulo) && doc.dich.esisteCampo(quadro, riga, "903", modulo)) 
	      DIA(codError, (6042+codMessErr)+"",quadro + riga+ "903"+modulo,"","","",valueCfPerc); 
	
	// Only a warning, raised when 904 exceeds 903 by more than 1.
	if (D(quadro+riga+"904"+modulo) > D(quadro+riga+"903"+modulo) + 1) 
	      DIA(d.getInf().WARNING_CONTROLLI, "6043",quadro + riga+ "904"+modulo,"","","",valueCfPerc); 
	
	// Same rule for 905, with 801 in place of 802.
	if (!doc.dich.esisteCampo(quadro, riga, "915", modulo) && !doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "801", modulo) && doc.dich.esisteCampo(quadro, riga, "905", modulo)) 
	      DIA(codError, (6044+codMessErr)+"",quadro + riga+ "905"+modulo,"","","",valueCfPerc); 

	// Warning when 906 exceeds 905 by more than 1.
	if (D(quadro+riga+"906"+modulo) > D(quadro+riga+"905"+modulo) + 1) 
	      DIA(d.getInf().WARNING_CONTROLLI, "6045",quadro + riga+ "906"+modulo,"","","",valueCfPerc); 
	
	// 909 may be filled only when isBEoBF is set.
	if(!isBEoBF && doc.dich.esisteCampo(quadro, riga, "909", modulo)) {
		DIA(d.getInf().BLOCCANTE_NO_BP,"6046", quadro + riga+ "909"+modulo,"","","",valueCfPerc);
	}
	
	// 903 plus 905 less 900, clamped at zero below.
	double sommaCompensazione = D(quadro+riga+"903"+modulo)+D(quadro+riga+"905"+modulo)-D(quadro+riga+"900"+modulo);
	double sommaCompensazioneTot;
	// With 903 = 100, 905 = 50 and 900 = 200 the raw value is -50 and becomes 0, so any 909 above
	// 3 fires 6047.
	if(sommaCompensazione<0) {
		sommaCompensazioneTot = 0;
	}else {
		sommaCompensazioneTot = sommaCompensazione;
	}
	// Same tolerance of 3 as the 899 check.
	if(D(quadro+riga+"909"+modulo) > sommaCompensazioneTot+3) {
		DIA(d.getInf().BLOCCANTE_NO_BP,"6047", quadro + riga+ "909"+modulo,"","","",valueCfPerc);
	}
	
	/*Se il campo 909 è presente ed è stato trasferito l'intero TFR -> diagnostica 7060 con gravità codError*/
	if(doc.dich.esisteCampo(quadro, riga, "909", modulo) && isTuttoTFR) 
		DIA(codError, (7060+codMessErr)+"",quadro + riga+ "909"+modulo,"","","",valueCfPerc);
	/*Se il campo 910 è presente ed è stato trasferito l'intero TFR -> diagnostica 6048 con gravità codError*/
	if(doc.dich.esisteCampo(quadro, riga, "910", modulo) && isTuttoTFR ) 
		DIA(codError, (6048+codMessErr)+"",quadro + riga+ "910"+modulo,"","","",valueCfPerc);
	
	// A row with both 914 and 915 fires this check and 6051.
	if (doc.dich.esisteCampo(quadro, riga, "914", modulo) && (doc.dich.esisteCampo(quadro, riga, "915", modulo) || doc.dich.esisteCampo(quadro, riga, "916", modulo))) 
	    DIA(d.getInf().BLOCCANTE_NO_BP, "6049",quadro + riga+ "914"+modulo,"","","",valueCfPerc); 
	
	// A value of 2 in 881 requires 914.
	if (L(quadro + riga+ "881"+modulo) == 2 && !doc.dich.esisteCampo(quadro, riga, "914", modulo)) 
	    DIA(d.getInf().BLOCCANTE_NO_BP, "6050",quadro + riga+ "914"+modulo,"","","",valueCfPerc); 
	
	// Reported on 915, whereas 6049 is reported on 914.
	if (doc.dich.esisteCampo(quadro, riga, "914", modulo) && doc.dich.esisteCampo(quadro, riga, "915", modulo)) 
	    DIA(d.getInf().BLOCCANTE_NO_BP, "6051",quadro + riga+ "915"+modulo,"","","",valueCfPerc); 
	
	// 915 is not allowed when the constructor flag isTFRePrestazioniCompleto is set.
	if (isTFRePrestazioniCompleto && doc.dich.esisteCampo(quadro, riga, "915", modulo)) 
	    DIA(d.getInf().BLOCCANTE_NO_BP, "6052",quadro + riga+ "915"+modulo,"","","",valueCfPerc); 
	
	// 915 requires 916, and the diagnostic is reported on 916.
	if (doc.dich.esisteCampo(quadro, riga, "915", modulo) && !doc.dich.esisteCampo(quadro, riga, "916", modulo)) 
	    DIA(d.getInf().BLOCCANTE_NO_BP, "6053",quadro + riga+ "916"+modulo,"","","",valueCfPerc); 
	
	
	
  }

}

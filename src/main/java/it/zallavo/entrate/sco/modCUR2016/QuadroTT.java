/*
 * Runs consistency checks that span several quadri of the declaration. liquidaComponente reads the
 * tax code from a fixed DA field, then runs the presence checks followed by the congruence checks.
 * The CT/DB and AS methods are public and take their counters from the caller. Each check ends in
 * a DIA call with a code and, in most cases, the field it concerns.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTT extends Quadro implements ConstantCUR16{

  /**
   * Costruttore.
   */
  public QuadroTT(Trace t, ContenutoDocumento contenuto, String quadro) {
	  super(t, contenuto, "TT", quadro);
  }


  protected void liquidaComponente() {
	// Unlike the other quadri, the tax code is read from this field whatever the value of
	// currentSystem.
	String cfPerc = doc.dich.prendiValoreCampo("DA00200100000001").trim();
    liquidaPresenzaQuadriCU(cfPerc);
    liquidaCongruenzaQuadriCU(cfPerc);
  }

  private void liquidaPresenzaQuadriCU(String cfPerc){  
    // Raises 7026 when recB values 10 and 11 are both "0" and none of DB, DC, DF or AU exists; a
    // DN quadro on its own does not satisfy this check.
    if (doc.recB.prendiValore(10).equals("0") &&
        doc.recB.prendiValore(11).equals("0") &&
        !doc.dich.esisteQuadro("DB") &&
        !doc.dich.esisteQuadro("DC") &&
        !doc.dich.esisteQuadro("DF") &&
        !doc.dich.esisteQuadro("AU") ) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001","","","",cfPerc);
    }

    if (S("DA99900500000001").equals("S") &&
        !doc.dich.esisteQuadro("DB") &&
        !doc.dich.esisteQuadro("DC") &&
        !doc.dich.esisteQuadro("DF") &&
        !doc.dich.esisteQuadro("AU") ) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001","","","",cfPerc);
    }      

    // With DA99900500000001 equal to "A" the rule is reversed: the presence of any of these
    // quadri, now including DN, raises 7027.
    if (S("DA99900500000001").equals("A") &&
        (doc.dich.esisteQuadro("DB") || 
            doc.dich.esisteQuadro("DC") || 
            doc.dich.esisteQuadro("DF") || 
            doc.dich.esisteQuadro("DN") ||
            doc.dich.esisteQuadro("AU")) ) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "7027", "TT000001","","","",cfPerc);
    }
  }

  
  /**
   * Applies only when neither B10 nor B11 exists. With no DB quadro, a CT counter of exactly 1
   * gives 7028. With DB present, CT 0 and a B2 code missing from the substitutes table gives 8021,
   * while CT 1 with the code found gives 8018. Counter values above 1 raise nothing.
   */
  public void liquidaCongruenzaCTDB(int contatoreCT,int contatoreQuadroDB){
    boolean isCertOrdinaria = !doc.esisteCampo("B10") && !doc.esisteCampo("B11");
	
    if(isCertOrdinaria){
	    if(contatoreQuadroDB<1 && contatoreCT == 1){
	      DIA(d.getInf().BLOCCANTE_NO_BP, "7028", "TT000001","","","","");
	    }
	    
	    if(contatoreQuadroDB>=1){
	      if(!BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2")) && contatoreCT == 0)
	        DIA(d.getInf().BLOCCANTE_NO_BP,"8021","","","");
	      if(BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2")) && contatoreCT == 1)
	        DIA(d.getInf().BLOCCANTE_NO_BP,"8018","","","");
	    }
    }  
  }
  
  public void liquidaCongruenzaQuadriCU(String cfPerc){
    final String RIGA_001 = "001";
    
    String flagConferma = doc.dich.prendiValoreCampo("DB99900600000001");
    boolean esisteRedditoDip = false;
    if(doc.dich.esisteCampo("DB",RIGA_001,"001","00000001") ||  doc.dich.esisteCampo("DB",RIGA_001,"002","00000001") ){
      esisteRedditoDip = true;
    }
      
    boolean condizione1 = ( !doc.dich.esisteCampo("DB",RIGA_001,"003","00000001") &&
      (esisteRedditoDip || doc.dich.esisteCampo("DB",RIGA_001,"004","00000001")) );
    // Employment income means column 001 or 002 of DB's first module. A value of 1 requires column
    // 003 to be empty and column 004 or employment income to be filled; for example, having both
    // 001 and 003 filled gives 7041.
    if( !condizione1 && I("DA00201000000001") == 1 ){
      DIA(d.getInf().BLOCCANTE_NO_BP, "7041","DA00201000000001","","","",cfPerc);
    }
   
   // This holds when DC, DF or DN exists and either DB is missing or DB has DB00157200000001; a
   // value of 2 without it gives 7042.
   boolean condizione2 = (doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("DF") || doc.dich.esisteQuadro("DN")) &&
   (!doc.dich.esisteQuadro("DB") || (doc.dich.esisteQuadro("DB")  && doc.dich.esisteCampo("DB00157200000001")));
   
   if( !condizione2 && I("DA00201000000001") == 2 ){
     DIA(d.getInf().BLOCCANTE_NO_BP, "7042","DA00201000000001","","","",cfPerc);
   }
   
   boolean esisteDB = doc.dich.esisteQuadro("DB");    
   boolean noZ = !S("DA00200800000001").equals("Z");
   boolean isN = S("AU00100100000001").equals("N");
   // Fields 020 to 022 of DA row 002 are required when DB has column 021 and DA00200800000001 is
   // not "Z", or when AU00100100000001 is "N". A missing 020 or 021 is only a warning, while a
   // missing 022 is blocking.
   if ( (noZ && esisteDB && doc.dich.esisteCampo("DB",RIGA_001,"021","00000001")) || isN) {
     if(!doc.dich.esisteCampo("DA00202000000001") || !doc.dich.esisteCampo("DA00202100000001") ){
       DIA(d.getInf().WARNING_CONTROLLI, "5006", "DA00202000000001","","","",cfPerc);
     }
     if( !doc.dich.esisteCampo("DA00202200000001") ){
       DIA(d.getInf().BLOCCANTE_NO_BP, "5005","DA00202200000001","","","",cfPerc);
     }     
   }

   // 8036 needs DB00100600000001 filled, no employment income, DA00200800000001 other than "B" and
   // a DB flag of exactly "0"; the same flag condition recurs in the checks that follow.
   if (!S("DA00200800000001").equals("B") && doc.dich.esisteCampo("DB00100600000001") &&
       !esisteRedditoDip && flagConferma.equals("0")){ 
     DIA(d.getInf().BLOCCANTE_NO_BP, "8036","DB00100600000001","","","",cfPerc);
   }
   
   // Outside "Z", a "0" flag requires column 008, and at least one of 009 or 010, whenever
   // employment income or column 003 is present.
   if (!S("DA00200800000001").equals("Z") && flagConferma.equals("0")) {
     if (!doc.dich.esisteCampo("DB",RIGA_001,"008","00000001") && (esisteRedditoDip || doc.dich.esisteCampo("DB",RIGA_001,"003","00000001"))) { 
       DIA(d.getInf().BLOCCANTE_NO_BP, "8034","DB00100800000001","","","",cfPerc);
     }    
     if ((esisteRedditoDip || doc.dich.esisteCampo("DB",RIGA_001,"003","00000001")) && 
          !doc.dich.esisteCampo("DB",RIGA_001,"009","00000001") &&
          !doc.dich.esisteCampo("DB",RIGA_001,"010","00000001")) {  
       DIA(d.getInf().BLOCCANTE_NO_BP, "8037","DB00100900000001","","","",cfPerc);
     }  
   }
   
   if (S("DA00200800000001").equals("Z") &&
       doc.dich.esisteCampo("DB",RIGA_001,"361","00000001") && 
       flagConferma.equals("0")){
     DIA(d.getInf().BLOCCANTE_NO_BP, "8038","DB"+RIGA_001+"361"+"00000001","","","",cfPerc);
   }
   
   // B19 values 3 and 4 exempt AU columns 041 and 042; with any other value and a "0" flag, each
   // of those columns that is filled is blocking.
   boolean codCarica3o4 = L("B19") == 3 || L("B19") == 4;
   if(!codCarica3o4 && flagConferma.equals("0")){
     if(doc.dich.esisteCampo("AU00104100000001")){
       DIA(d.getInf().BLOCCANTE_NO_BP, "8039","AU00104100000001","","","",cfPerc);
     }
     if(doc.dich.esisteCampo("AU00104200000001")){
       DIA(d.getInf().BLOCCANTE_NO_BP, "8040","AU00104200000001","","","",cfPerc);
     }
   }
   
   final String RIGA = "001";         
   UtilityCUR util = new UtilityCUR(d,doc);
   // Computed once and reused for every DF module, since no module is passed to it.
   boolean isBEoBF = util.isAnnotazionePresente("BE") || util.isAnnotazionePresente("BF");

   //DF
   for (int indmodDF = 1; indmodDF <= doc.dich.maxModuliDaQuadro("DF"); indmodDF++) {
	 String moduloDF = Util.formNum(8, indmodDF);
	 if(!doc.dich.esisteModulo(moduloDF)) continue;
     
     // Raises 9004 when any listed DF column, or column 893 without a BE or BF annotation, is
     // filled but column 802 is not.
     if (( doc.dich.esisteAlmenoUnCampo("DF",RIGA,new String[]{"828","832","844","851","866","871","878","886"},moduloDF) ||
            (doc.dich.esisteCampo("DF",RIGA,"893",moduloDF) && !isBEoBF) ) && 
         !doc.dich.esisteCampo("DF",RIGA,"802",moduloDF)){
        DIA(d.getInf().BLOCCANTE_NO_BP,"9004","DF"+RIGA+"802"+moduloDF,"","","",cfPerc);
     }

     // The DF flag is read from the same first-module field on every pass, so one value governs
     // all modules.
     String flagConfermaDF = doc.dich.prendiValoreCampo("DF99900600000001");
     if (flagConfermaDF.equals("0")) {
       if (isBEoBF && 
           doc.dich.esisteCampo("DF",RIGA,"886",moduloDF) && 
           doc.dich.esisteCampo("DF",RIGA,"802",moduloDF) &&             
           !doc.dich.esisteCampo("DF",RIGA,"876",moduloDF) && 
           !doc.dich.esisteCampo("DF",RIGA,"878",moduloDF) &&
           !doc.dich.esisteCampo("DF",RIGA,"884",moduloDF)) {          
           DIA(d.getInf().BLOCCANTE_NO_BP,"8029","DF"+RIGA+"802"+moduloDF,"","","",cfPerc);
       }
     }
     
      if(doc.dich.esisteCampo("DF",RIGA,"909",moduloDF) && !isBEoBF) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"6046","DF"+RIGA+"909"+moduloDF,"","","",cfPerc);
      }      
    }
  }
  
  
  /**
   * Raises 8030 when recB values 10 and 11 are both "1" and either counter is zero; for example, 2
   * sostitutive with 0 annullate fails.
   */
  public void liquidaCongruenzaAS(int contatoreSostitutive,int contatoreAnnullate){
    if (doc.recB.prendiValore(10).equals("1") && doc.recB.prendiValore(11).equals("1") &&  
        (contatoreAnnullate == 0 || contatoreSostitutive == 0)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "8030", "TT000001","","");
    }
  }
  
}

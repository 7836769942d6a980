/*
 * Validates one row of a withholding-payments section of a declaration and reports each failed
 * rule through DIA with a diagnostic code and a severity. liquidaComponente first picks, from
 * quadro ("ST", "SV" or "RZ"), sez and tipo_mod, the three-digit column codes, the allowed period
 * years and the allowed note letters. It then checks the row's fields in a fixed sequence. Each
 * field key is built as quadro + Riga + column + Modulo and read with S or L. After the tax code
 * passes its length check, controllaCodiciTributo checks it against code lists, and
 * verificaUguaglianza tests note letters throughout. The column mapping must run before any key is
 * built, because every check reads the col* fields it sets.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class RigaVersamentiSostituti extends Riga{
    protected int sez;
    /**
     * Compared with "77S", "770", "U60" and "U61". It must not be null, because
     * controllaCodiciTributo always calls tipo_mod.equals.
     */
    protected String tipo_mod;
    /**
     * Scratch key that several checks overwrite in turn; it holds only the key of the check in
     * progress.
     */
    String codice;
    /**
     * Field initializers run after the superclass constructor returns, so Riga and Modulo are
     * formatted, at widths 3 and 8, from whatever nRiga and nMod hold at that point.
     */
    String Riga=Util.formNum(3, this.nRiga);
    String Modulo=Util.formNum(8, this.nMod);
    
    /**
     * Column codes that form the middle part of each field key. colPer is fixed at "001". The
     * others are assigned in liquidaComponente, and any column left empty adds nothing to the keys
     * built from it.
     */
    String
          colPer="001",
          colPlus="",
          colRit_impSost="",
          colCrediti_recup="",
          colImp_scomp="",
          colVers_ecc="",
          colCrediti_scomp="",
          colImp_vers="",
          colInt="",
          colRavv="",
          colNote="",
          colCod_trib="",
          colTes="",
          colCodice_regione="",
          colData="";

          @Override
          protected void liquidaComponente()
          {
                String dgn="";
                int anno_prec=0, anno_sup=0;

                // The year range is inclusive: RZ periods may fall in 2009 to 2011, while ST and
                // SV periods must be in 2010. Any other quadro keeps both bounds at 0.
                if (quadro.equals("RZ")){
                    anno_prec=2009; // >=
                    anno_sup=2011; // <=
                }

                if (quadro.equals("ST") || quadro.equals("SV")){
                    anno_prec=2010; // >=
                    anno_sup=2010; // <=
                }

                // ST and SV share a base layout; the sez-specific blocks below either add a column
                // or override part of it.
                if (quadro.equals("ST") || quadro.equals("SV")){
                    colRit_impSost="002";
                    colImp_scomp="004";
                    colVers_ecc="005";
                    colCrediti_scomp="006";
                    colImp_vers="007";
                    colInt="008";
                    colRavv="009";
                    colNote="010";
                    colCod_trib="011";
                    colTes="012";
                    colData="014";
                }

                // Only ST section 1 has the recovered-credits column (003), and only ST section 2
                // has the region code column (013).
                if (quadro.equals("ST") && sez==1){
                      colCrediti_recup="003";
                }
                if (quadro.equals("ST") && sez==2){
                      colCodice_regione="013";
                }

                // RZ section 1 has no recovered-credits column, so from the deductions onward each
                // column sits one code lower than in ST.
                if (quadro.equals("RZ") && sez==1){
                      colRit_impSost="002";
                      colImp_scomp="003";
                      colVers_ecc="004";
                      colCrediti_scomp="005";
                      colImp_vers="006";
                      colInt="007";
                      colRavv="008";
                      colNote="009";
                      colCod_trib="010";
                      colTes="011";
                      colData="012";
                }
                if (quadro.equals("RZ") && sez==2){
                      colPlus="002";
                      colRit_impSost="003";
                      colImp_scomp="004";
                      colVers_ecc="005";
                      colCrediti_scomp="006";
                      colImp_vers="007";
                      colInt="008";
                      colRavv="009";
                      colNote="010";
                      colCod_trib="011";
                      colTes="012";
                      colData="013";
                }

                // ST section 3 overrides only the first two columns after the base ST mapping, so
                // its columns from 004 onward match ST's.
                if (quadro.equals("ST") && sez==3){
                      colPlus="002";
                      colRit_impSost="003";
                }

                String noteAll="";
                if (quadro.equals("ST") && tipo_mod.equals("77S") && sez==1) noteAll="ABCDEFKLNPQTZ";

                if ((quadro.equals("ST") && sez==2) || quadro.equals("SV")) noteAll="BDEFKLNPQSZ";
                if (quadro.equals("ST") && tipo_mod.equals("770") && sez==1)    noteAll="ABCDEFGHKLNPQRSTZ";
                if (quadro.equals("ST") && tipo_mod.equals("770") && sez==3)    noteAll="ABCDEFGHKLNPQRSTZ";
                if (quadro.equals("RZ") && tipo_mod.equals("U61")) noteAll="ABFLZ";
                if (quadro.equals("RZ") && sez==2 && tipo_mod.equals("U60"))    noteAll="FLZ";
                if (quadro.equals("RZ") && sez==1 && tipo_mod.equals("U60"))    noteAll="ABDEFLRZ";


                // Every letter of the note must be in noteAll, with spaces and commas ignored,
                // unless the note is "0". For example, note "A,K" checked against "ABDEFLRZ" fails
                // on K and raises 1012.
                String note=S(quadro+Riga+colNote+Modulo);
                if (!note.equals("0") && !verificaUguaglianza(note,noteAll,false) ) {
                   DIA(Costanti.BLOCCANTE_NO_BP,"1012",quadro+Riga+colNote+Modulo,note,"");
                }  

                // A period field that is absent raises 1016. When present, it must be six digits
                // before its month and year are parsed.
                codice=quadro+Riga+colPer+Modulo;
                if (!doc.dich.esisteCampo(codice))
                   DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice));
                else 
                  {
                    // The period must be exactly six digits in the form MMYYYY. For example,
                    // "122010" gives month 12 and year 2010.
                    if (!S(codice).trim().matches("\\d{6}"))
                       DIA(Costanti.BLOCCANTE_NO_BP,"1050",codice,S(codice));
                    else 
                      {
                        // The month is the first two digits. For example, "132010" gives 13 and
                        // raises 1050.
                        int mese=Integer.parseInt(S(codice).trim().substring(0,2));
                        if (mese<1 || mese>12)
                            DIA(Costanti.BLOCCANTE_NO_BP,"1050",codice,S(codice));

                        // The year is the last four digits, checked against the bounds set at the
                        // top. Both this check and the month check can raise 1050 for the same
                        // field.
                        int anno=Integer.parseInt(S(codice).trim().substring(2,6));
                        if (anno<anno_prec || anno>anno_sup)
                           DIA(Costanti.BLOCCANTE_NO_BP,"1050",codice,S(codice));


                        // In ST section 1, if the note has any of A, B, D or E, or the tax code is
                        // "1713", L(codice) must equal 122010. A period of "112010" would then
                        // raise 1468.
                        if (quadro.equals("ST") && sez==1)
                          {
                            boolean isNotaAoBoDoEoM  = verificaUguaglianza(S(quadro+Riga+colNote+Modulo),"ABDE", true);
                            boolean tribIs1713 = S(quadro+Riga+colCod_trib+Modulo).equals("1713");
                            if ((isNotaAoBoDoEoM || tribIs1713) && L(codice)!=122010)
                              {
                                DIA(Costanti.BLOCCANTE_NO_BP,"1468",codice,S(codice));
                              }
                          }

                        // For SV and ST section 2 the year range is already 2010 to 2010, so a
                        // wrong year raises both 1050 and 6521.
                        if ((quadro.equals("SV") || (quadro.equals("ST") && sez==2)) && (anno!=2010))
                            DIA(Costanti.BLOCCANTE_NO_BP,"6521",codice,S(codice));
                      }
                  }

                // A K note forbids the three deduction and offset columns. Each of them that is
                // present raises 1473 in ST section 1, or 1466 in ST section 2 and SV.
                if ((quadro.equals("ST") && (sez==1 || sez==2)) || quadro.equals("SV") )  
                {
                    if (quadro.equals("ST") && sez==1)  dgn="1473";
                    if ((quadro.equals("ST") && sez==2) || quadro.equals("SV"))  dgn="1466";

                    if (verificaUguaglianza(S(quadro+Riga+colNote+Modulo),"K", true)) {
                        codice=quadro+Riga+colImp_scomp+Modulo;
                        if (doc.dich.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,dgn,codice,S(codice));
                        codice=quadro+Riga+colVers_ecc+Modulo;
                        if (doc.dich.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,dgn,codice,S(codice));
                        codice=quadro+Riga+colCrediti_scomp+Modulo;
                        if (doc.dich.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,dgn,codice,S(codice));
                    }
                 }

                // The tax code must be present (else 1016) and exactly four characters long (else
                // 1452) before it is checked against the code lists.
                codice=quadro+Riga+colCod_trib+Modulo;
                if (!doc.dich.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice));
                else {
                      if (S(codice).length()!=4) DIA(Costanti.BLOCCANTE_NO_BP,"1452",codice,S(codice));
                      else controllaCodiciTributo(S(codice));
                     }

                // The tax in section 3 may exceed the colPlus value by at most 1. With colPlus
                // 1000, a tax of 1001 passes and 1002 raises 1453.
                if ( sez==3 )
                  {
                    codice=quadro+Riga+colRit_impSost+Modulo;
                    long imposta=L(codice);
                    if (imposta> L(quadro+Riga+colPlus+Modulo)+1) DIA(Costanti.BLOCCANTE_NO_BP,"1453",codice,S(codice),L(quadro+Riga+colPlus+Modulo));
                  }

                // Without an L note, the columns at positions 2 and 3 must add up to at least the
                // sum of positions 4, 5 and 6, minus 1. For example, 500 against 502 is flagged
                // because 500 < 501, while 501 passes. With an L note in RZ, a missing field at
                // row and column "001001" asks for confirmation under 1016.
                if (!verificaUguaglianza(S(quadro+Riga+colNote+Modulo),"L", true)) {   
                  if ( sez==3 ) dgn="1474";
                  else  dgn="1454";

                  long somma2e3, somma4e5e6;
                  somma2e3=L(quadro+Riga+colRit_impSost+Modulo)+L(quadro+Riga+colCrediti_recup+Modulo); 
                  somma4e5e6=L(quadro+Riga+colImp_scomp+Modulo)+ L(quadro+Riga+colVers_ecc+Modulo)+L(quadro+Riga+colCrediti_scomp+Modulo); 

                  if (somma2e3 < (somma4e5e6)-1 ) 
                    DIA(Costanti.BLOCCANTE_NO_BP,dgn,quadro+Riga+colRit_impSost+Modulo,Util.format(somma2e3),somma4e5e6);
                  }
                else if (quadro.equals("RZ") && !doc.esisteCampo(quadro+"001001"+Modulo)) DIA(Costanti.CONFERMA,"1016",quadro+"001001"+Modulo,"");


                // A K note requires the field at row and column "001001". If it is missing, 1455
                // is raised and refers to the note field.
                boolean notaK=verificaUguaglianza(S(quadro+Riga+colNote+Modulo),"K", true);
                if (notaK && !doc.dich.esisteCampo(quadro+"001"+"001"+Modulo)) DIA(Costanti.BLOCCANTE_NO_BP,"1455",quadro+Riga+colNote+Modulo,note,"");

                // In RZ always, and in ST or SV unless the note has F, a date must not be given
                // when the amount paid is zero.
                boolean notaFdiST=verificaUguaglianza(S(quadro+Riga+colNote+Modulo),"F",      true);
                if (quadro.equals("RZ") || ((quadro.equals("ST") || quadro.equals("SV")) && !notaFdiST) ) {
                   if ((L(quadro+Riga+colImp_vers+Modulo) ==0) && doc.dich.esisteCampo(quadro+Riga+colData+Modulo))
                     DIA(Costanti.BLOCCANTE_NO_BP,"1456",quadro+Riga+colImp_vers+Modulo,S(quadro+Riga+colImp_vers+Modulo),"");
                }

                // The interest may not exceed the amount paid; 1457 also carries the paid amount.
                if (L(quadro+Riga+colInt+Modulo) >L(quadro+Riga+colImp_vers+Modulo))
                 DIA(Costanti.BLOCCANTE_NO_BP,"1457",quadro+Riga+colInt+Modulo,S(quadro+Riga+colInt+Modulo),L(quadro+Riga+colImp_vers+Modulo));

                // In RZ, any interest above zero needs a nonzero value in the ravv column.
                if (quadro.equals("RZ")){
                    if (L(quadro+Riga+colInt+Modulo)>0 && L(quadro+Riga+colRavv+Modulo)==0)
                    DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+Riga+colRavv+Modulo,"");
                }

                // If the trimmed value of field "B2" is not wholly numeric, the TES column must be
                // absent; otherwise 6454 is raised.
                if (!Util.isNumericoAssoluto(S("B2").trim()))
                {
                    if (doc.dich.esisteCampo(quadro+Riga+colTes+Modulo))
                      DIA(Costanti.BLOCCANTE_NO_BP,"6454",quadro+Riga+colTes+Modulo,S(quadro+Riga+colTes+Modulo),"");
                }

                if (L(quadro+Riga+colImp_vers+Modulo)>0 && !doc.dich.esisteCampo(quadro+Riga+colData+Modulo))
                  DIA(Costanti.BLOCCANTE_NO_BP,"1459",quadro+Riga+colData+Modulo,S(quadro+Riga+colData+Modulo),"");   
            
                // A present date is passed to Util.isData1minoreUgualeData2 with a threshold of
                // "31122008" for RZ or "31122009" otherwise. When that returns true, 1460 or 1461
                // is raised.
                if (doc.dich.esisteCampo(quadro+Riga+colData+Modulo)) {
                    String codDgn="";
                    String dataInferiore="";
                    if (quadro.equals("RZ")) {
                       codDgn="1460";
                       dataInferiore="31122008";
                    } else {
                        codDgn="1461";
                        dataInferiore="31122009";
                    }
                    if (Util.isData1minoreUgualeData2(S(quadro+Riga+colData+Modulo),dataInferiore))
                       DIA(Costanti.BLOCCANTE_NO_BP,codDgn,quadro+Riga+colData+Modulo,S(quadro+Riga+colData+Modulo),"");
                }
           }

    /**
     * Checks the four-character tax code against lists chosen by quadro and sez. Whether the row
     * is a Tesoreria payment depends only on the TES column being present. ST section 1 failures
     * block, while the other cases ask for confirmation.
     */
    protected void controllaCodiciTributo(String codTrib) {
        boolean isTesoreria=doc.dich.esisteCampo(quadro+Riga+colTes+Modulo);
        
        /*CONTROLLI SU CODICE TRIBUTO*/
        int tributo=0;
        // A non-numeric code such as "100E" leaves tributo at 0. It then fails the numeric range
        // lists and can only pass by exact string match.
        if (Util.numerico(codTrib))
         tributo=Util.valoreInt(codTrib);

        // When tipo_mod is 77S, no tax code check runs at all.
        if(!tipo_mod.equals("77S"))    //NON SVILUPPATO PER 77S
        {
            if (quadro.equals("ST") && sez==1) {

                //Controllare il codice di tributo rispetto al tipo di versamento e al tipo di tributo
                //(tributo della sede o Tesoreria )
                if (!isTesoreria && !Util.isInside(tributo, "1001-1328,1601-1649,1651-1964,4201,4330,4331,4630,4631,4730-4731,4930-4933,5004-5024,")
                    && !codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E") && !codTrib.equals("105E")
                    && !codTrib.equals("106E") && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E")
                    && !codTrib.equals("112E") && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E")
                    && !codTrib.equals("116E") && !codTrib.equals("117E") && !codTrib.equals("118E") && !codTrib.equals("119E")
                    && !codTrib.equals("120E") && !codTrib.equals("121E") && !codTrib.equals("122E") && !codTrib.equals("123E")
                    && !codTrib.equals("129E") && !codTrib.equals("131E") && !codTrib.equals("132E") && !codTrib.equals("133E")
                    && !codTrib.equals("134E") && !codTrib.equals("135E") && !codTrib.equals("136E") && !codTrib.equals("141E")
                    && !codTrib.equals("142E") && !codTrib.equals("192E"))
                {
                    //"Controllare il codice di tributo rispetto al tipo di
                    //versamento e al tipo di tributo tributi della sede o tributi
                    //della tesoreria"
                    DIA(Costanti.BLOCCANTE_NO_BP,"1462",quadro+Riga+colCod_trib+Modulo,codTrib);
                } 
                // In ST section 1, any note containing C requires tax code "1040", whether or not
                // the payment is Tesoreria; otherwise 6110 is raised.
                String note=S(quadro+Riga+colNote+Modulo);
                if (note.indexOf('C') >=0)
                    if (!codTrib.equals("1040"))
                        DIA(Costanti.BLOCCANTE_NO_BP,"6110",quadro+Riga+colCod_trib+Modulo,codTrib);

            }
            // The ST section 3 list adds the 38xx codes and a few more E codes to the ST section 1
            // list. A mismatch here asks for confirmation instead of blocking.
            if (quadro.equals("ST") && sez==3) {

                //Controllare il codice di tributo rispetto al tipo di versamento e al tipo di tributo
                //(tributo della sede o Tesoreria )
                if (!isTesoreria && !Util.isInside(tributo, "1001-1328,1601-1964,3802-3841,3845-3848,3854,3860,3862,4201,4330,4331,4630,4631,"
                                                    +"4730-4733,4930-4933,5004-5024,")
                 && !codTrib.equals("382E") && !codTrib.equals("383E") && !codTrib.equals("381E") && !codTrib.equals("384E")
                 && !codTrib.equals("385E") && !codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E")
                 && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E")
                 && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E") && !codTrib.equals("116E")
                 && !codTrib.equals("117E") && !codTrib.equals("118E") && !codTrib.equals("119E") && !codTrib.equals("120E")
                 && !codTrib.equals("121E") && !codTrib.equals("122E") && !codTrib.equals("123E") && !codTrib.equals("124E")
                 && !codTrib.equals("126E") && !codTrib.equals("129E") && !codTrib.equals("130E") && !codTrib.equals("131E")
                 && !codTrib.equals("132E") && !codTrib.equals("133E") && !codTrib.equals("134E") && !codTrib.equals("135E")
                 && !codTrib.equals("136E") && !codTrib.equals("141E") && !codTrib.equals("142E") && !codTrib.equals("192E"))
                {
                    //"Controllare il codice di tributo rispetto al tipo di
                                    //versamento e al tipo di tributo tributi della sede o tributi
                                    //della tesoreria"
                   DIA(Costanti.CONFERMA,"1462",quadro+Riga+colCod_trib+Modulo,codTrib);
                }
            }

            //Controllare il codice di tributo rispetto al tipo di versamento e al tipo di tributo
            //(tributo della sede o tesoreria )
            if (quadro.equals("RZ") && sez==1)
            {
                // In RZ section 1, Tesoreria and non-Tesoreria payments are each checked against
                // their own code list.
                if ((!isTesoreria && !Util.isInside(tributo, "1024-1058,1102-1104,1239-1249,1672,1928,"))
                       || (isTesoreria && !Util.isInside(tributo, "1023-1928,")))                   
                {
                    //"Controllare il codice di tributo rispetto al tipo di 
                    //versamento e al tipo di tributo tributi della sede o tributi 
                    //della tesoreria"
                    DIA(Costanti.CONFERMA,"1462",quadro+Riga+colCod_trib+Modulo,codTrib);
                }
            }

            if (quadro.equals("RZ") && sez==2)
            {
                // && binds tighter than ||, so the Tesoreria half is evaluated as a group. For
                // example, a Tesoreria payment with code 1103 passes here but fails the 1031-1034
                // test below and gets 1464.
                if ((!isTesoreria && !Util.isInside(tributo, "1102-1105"))
                    || isTesoreria && !Util.isInside(tributo, "1031-1034,1102-1105,"))                   
                {
                    //"Controllare il codice di tributo rispetto al tipo di 
                    //versamento e al tipo di tributo tributi della sede o tributi 
                    //della tesoreria"
                    DIA(Costanti.CONFERMA,"1462",quadro+Riga+colCod_trib+Modulo,codTrib);
                }

                if ( isTesoreria && !Util.isInside(tributo, "1031-1034") )// tributi della tesoreria identificati dai codici da 1031 a 1034)
                {
                    //"Controllare se per il codice tributo inserito 
                    //l’indicazione in Tesoreria (stato 66 della colonna TES) 
                    //dei mezzi di pagamento utilizzati rispetti le indicazioni 
                    //delle Istruzioni"
                    DIA(Costanti.CONFERMA,"1464",quadro+Riga+colTes+Modulo,S(quadro+Riga+colTes+Modulo),codTrib);
                }
            }

            // Tesoreria payments in RZ section 1 must also fall within 1023-1200. A code such as
            // 1672 passes the 1462 check above but still triggers 1463.
            if (quadro.equals("RZ") && sez==1)
            {
                if ( isTesoreria && !Util.isInside(tributo, "1023-1200") )// tributi della sede identificati dai codici da 1023 a 1200
                {
                    //"Controllare se per il codice tributo inserito 
                    //l’indicazione in Tesoreria (stato 66 della colonna TES) 
                    //dei mezzi di pagamento utilizzati rispetti le indicazioni 
                    //delle Istruzioni"
                    DIA(Costanti.CONFERMA,"1463",quadro+Riga+colTes+Modulo,S(quadro+Riga+colTes+Modulo),codTrib);
                }
            }
        }        
    }
    
    
    
    /*
    * VERIFICA SE TUTTI I CARATTERI DELLA STRINGA 'testo'
    * SONO PRESENTI IN 'caratteri' (SPAZI E VIRGOLE IGNORATI)
    * con 'almenoUno' 
      *    == true   è SUFFICIENTE CHE UN CARATTERE SIA PRESENTE
      *    == false  TUTTI I CARATTERI DELLA STRINGA 'testo'
      *              DEVONO ESSERE PRESENTI IN 'caratteri'
    */
    public static boolean verificaUguaglianza(String testo, String caratteri,
                                    boolean almenoUno) {
        // Scans testo once and returns as soon as the answer is known. A null testo or caratteri
        // throws NullPointerException, because length() is called on it.
        int lenTesto, lenCaratteri, i, j;        
        
        lenTesto=testo.length();
        lenCaratteri=caratteri.length();
        for(i=0;i<lenTesto;i++) {
            char c=testo.charAt(i);
            if (c==' ' || c==',') continue;
            if (almenoUno) {
                // With almenoUno true, the first letter of testo that is found in caratteri
                // returns true. For example, "K, L" against "L" skips K, the comma and the space,
                // then matches L.
                for(j=0;j<lenCaratteri;j++) 
                    if (c==caratteri.charAt(j)) return true; 
            } else {
                if (caratteri.indexOf(c,0)==-1)
                    return false;
            }
        }

        // The loop has finished, so no letter was found in the any-letter mode and every letter
        // was found in the all-letters mode. A testo that is empty or has only spaces and commas
        // therefore gives false and true respectively.
        if (almenoUno==true) return false;

        return true;

    }    


    /**
     * sez and tipo_mod are assigned after the field initializers have run. They are read only when
     * liquidaComponente is called, so they must be set before that call.
     */
    public RigaVersamentiSostituti(ContenutoDocumento  doc,String quadro,int  nRiga, int nMod,int sez, String tipo_mod)
    {
        super(doc,quadro,nRiga,nMod);
        this.sez    = sez;
        this.tipo_mod = tipo_mod;
    }
    


}

package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello77012  extends ModelloLiquidazione implements Assistenza
{
    protected TabellaRiassuntivi12 riassuntivi;
    protected static int CODWARNING=4;
    protected boolean assistenza = false;
    protected boolean controlli = false;
    protected String casella152 = "";

    protected int liquidaSXmodulo1(String modulo)
    {
        int rc=0,indriga;
        boolean esisteSezioneCompensazione;
        String quadro="SX",riga="",valoreCampoCorrente="";
        String codCampoCorrente="",sommatoriaCampi="";
        long[] limiti;
        boolean m770Ord=false, m770Sem=false;


        if (TIPO_MODELLO.equals("770"))
            m770Ord=true;
        if (TIPO_MODELLO.equals("77S"))
        {
            m770Sem=true;
        }
        // These checks apply only to supplier type 6 with assistance enabled on a 770 form. Each
        // quadro that is present raises its own code, so several may fire for one declaration.
        if ( (tipoFornitore == 6) && (assistenza) )  
        {
            if (m770Ord)
            {
                // prospetto SX
                if (dich.esisteQuadro("SG"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6130","SG","","");
                if (dich.esisteQuadro("SH"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6131","SH","","");
                if (dich.esisteQuadro("SI"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6132","SI","","");
                if (dich.esisteQuadro("SK"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6133","SK","","");
                if (dich.esisteQuadro("SL"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6134","SL","","");
                if (dich.esisteQuadro("SM"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6135","SM","","");
                if (dich.esisteQuadro("SO"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6136","SO","","");
                if (dich.esisteQuadro("SP"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6137","SP","","");
                if (dich.esisteQuadro("SQ"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6138","SQ","","");
                if (dich.esisteQuadro("ST"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6139","ST","","");
                if (dich.esisteQuadro("SV"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6484","SV","","");  
                if (dich.esisteQuadro("SX"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6226","SX","","");  
            }  
        }
        if (controlli)
        {
            char tipoOp=' ';
            if (m770Sem)
            {
                tipoOp = ((Dichiarazione77S12)dich).operazione;
                // Only a 77S declaration has an operation type. If columns 85 or 86 hold a value
                // but no operation was given, 6100 is raised. If an operation was given while
                // either column is zero, 6040 is raised. So both columns must be filled exactly
                // when an operation is present.
                if ( ((BL(85) != 0) || (BL(86) != 0)) && (tipoOp==' ') )
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100","SX      "+modulo,"","");
                if ( ((BL(85) == 0) || (BL(86) == 0)) && (tipoOp!=' ') )
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040","SX      "+modulo,"","");
            }
        }
        
        if (m770Sem) 
          rc = Util.aggRc(rc,verificaSXRedazioneDichiarazione(modulo));
        
        // The quadro total lives in fixed field SX004 column 4 of module 1, but tronca gets the
        // current module. The reported field is always the module-1 field, whatever module is
        // being checked.
        codCampoCorrente = "SX00400400000001";
        
        valoreCampoCorrente = S(codCampoCorrente);
        
        sommatoriaCampi="SX001001+SX001002+SX001003+SX001004+SX001005+SX001006-SX002001+SX003001";
        
        limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
        
        if (limiti != null)
        {
            // When tronca returns two equal bounds the message carries a single expected value.
            // Otherwise it carries the range from limiti[0] to limiti[1].
            if (limiti[0] == limiti[1])
               rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
            else
               rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
        }
        codCampoCorrente = "SX00400700000001";
        
        
        valoreCampoCorrente = S(codCampoCorrente);
        // This is the same net balance used below for column 7, computed without column 6. If it
        // is negative, columns 6 and 7 must both be zero, so any positive value is flagged with
        // expected value 0.
        long totale = L("SX004002"+modulo)-L("SX004003"+modulo)
                        +L("SX004004"+modulo)-L("SX004005"+modulo);
        if (totale < 0)
        {
            codCampoCorrente = "SX00400700000001";
            valoreCampoCorrente = S(codCampoCorrente);
            if (L("SX00400700000001") > 0)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0.,"","");
            codCampoCorrente = "SX00400600000001";
            valoreCampoCorrente = S(codCampoCorrente);
            if (L("SX00400600000001") > 0)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0.,"","");
        }
        else
        {
            // For a non-negative balance, column 7 must equal columns 2 - 3 + 4 - 5 - 6. Column 6
            // is subtracted here because it holds the amount offset in rows 32-34.
            sommatoriaCampi="SX004002-SX004003+SX004004-SX004005-SX004006";
            limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
            if (limiti != null)
            {
                if (limiti[0] == limiti[1])
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
                    else
                        rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
            }
        }
        // righe di compensazione 32-34
        esisteSezioneCompensazione=false;


        int maxRiga;
        maxRiga=0;

        // The 77S form has compensation rows 32-33 and the 770 form has 32-34. If neither type
        // matches, maxRiga stays 0, the loop never runs and no section is found.
        if (m770Sem) maxRiga=33;
        if (m770Ord) maxRiga=34;

        // ricerca se esiste qualche quadro della compensazione
        for (indriga=32;indriga<=maxRiga;indriga++)
        {
           riga = Util.formNum(3,indriga);
           if (dich.esisteQuadroRigaModello("SX",riga,modulo))
              esisteSezioneCompensazione=true;
        }
        // Column 6 of row 4 and the compensation rows must appear together. Either one without the
        // other is reported, with 6247 or 6248.
        if ( (dich.esisteCampo("SX004006"+modulo)) && (!esisteSezioneCompensazione) )
           rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6247","SX03200200000001","","","","");
        if ( (!dich.esisteCampo("SX004006"+modulo)) && (esisteSezioneCompensazione) )
           rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6248","SX00400600000001",S("SX00400600000001"),"","","");
           long campo32col1 = L("SX032001"+modulo);
           long campo32col2 = L("SX032002"+modulo);
           long campo33col1 = L("SX033001"+modulo);
           long campo33col2 = L("SX033002"+modulo);
           // Row 34 exists only on the 770 form. On 77S these stay zero.
           long campo34col1 = 0;
           long campo34col2 = 0;
           // In each compensation row, column 1 may not exceed column 2.
           if ((campo32col1) > (campo32col2))
              rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX032001"+modulo,S("SX032001"+modulo),"","","");
           if ((campo33col1) > (campo33col2))
              rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX033001"+modulo,S("SX033001"+modulo),"","","");
           if (m770Ord)
           {//campo34
             campo34col1 = L("SX034001"+modulo);
             campo34col2 = L("SX034002"+modulo);

             if ((campo34col1) > (campo34col2))
               rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX034001"+modulo,S("SX034001"+modulo),"","","");
           }
           codCampoCorrente = "SX00400600000001";
           valoreCampoCorrente = S("SX004006"+modulo);
           // Column 6 must match the sum of column 2 of rows 32-34. On 77S, SX034002 is simply not
           // filled.
           sommatoriaCampi="SX032002+SX033002+SX034002";
           limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
           if (limiti != null)
           {
                if (limiti[0] == limiti[1])
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6250","SX004006"+modulo,valoreCampoCorrente,limiti[0],"","");
                else
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6250",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
           }
        // somme colonna
         for (int indRiga=35;indRiga<=36;indRiga++)
         {//campo 35 - 36
            riga = Util.formNum(3,indRiga);
            // For rows 35 and 36, if column 1 minus column 2 is negative, column 3 must be zero.
            // Otherwise column 3 must equal that difference.
            if (  (L("SX"+riga+"001"+modulo) - L("SX"+riga+"002"+modulo)) < 0)
            {
               if (L("SX"+riga+"003"+modulo) > 0)
                  rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6216","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),"","","");
            }
            else
            {
               // This is always true in this branch, since the negative case was handled above.
               if ((L("SX"+riga+"001"+modulo) - L("SX"+riga+"002"+modulo)) >= 0)
               {
                  String op2="";
                  op2="SX"+riga+"001"+"-"+"SX"+riga+"002";
                  long limiti1[]=tronca(modulo,S("SX"+riga+"003"+modulo),op2,dich);
                  if (limiti1 != null)
                    {
                        if (limiti1[0] == limiti1[1])
                            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),limiti1[0],"","");
                        else
                            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),limiti1[0],limiti1[1],"");
                    }
               }
            }
         }
         //   campo 37
         if (( L("SX037001"+modulo) + L("SX037002"+modulo)
                -L("SX037003"+modulo)
                -L("SX037004"+modulo)
                -L("SX037005"+modulo) ) < 0)
         {
           if (L("SX037006"+modulo) > 0)
               rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6215","SX037006"+modulo,S("SX037006"+modulo),"","","");
         }
         else
         {
           if (( L("SX037001"+modulo) + L("SX037002"+modulo) -
                       L("SX037003"+modulo) - L("SX037004"+modulo)- L("SX037005"+modulo)) >= 0)
           {
              String op3="";
              op3="SX037001+SX037002-SX037003-SX037004-SX037005";
              long limiti2[] = tronca(modulo,S("SX037006"+modulo),op3,dich);
              if (limiti2!=null)
              {
                if (limiti2[0] == limiti2[1])
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006"+modulo,S("SX037006"+modulo),limiti2[0],"","");
                else
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006"+modulo,S("SX037006"+modulo),limiti2[0],limiti2[1],"");
              }
           }
         }
         //   campo  40
         if ( L("SX040001"+modulo) - L("SX040002"+modulo)  < 0)
         {
           if (L("SX040003"+modulo) > 0)
               rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"6530","SX040003"+modulo,S("SX040003"+modulo),"","","");
         }
         else
         {
           if (( L("SX040001"+modulo) - L("SX040002"+modulo)) >= 0)
           {
              String creditoResiduo="";
              creditoResiduo="SX040001-SX040002";
              long limiti2[] = tronca(modulo,S("SX040003"+modulo),creditoResiduo,dich);
              if (limiti2!=null)
              {
                if (limiti2[0] == limiti2[1])
                    rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1018","SX040003"+modulo,S("SX040003"+modulo),limiti2[0],"","");
                else
                    rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1018","SX040003"+modulo,S("SX040003"+modulo),limiti2[0],limiti2[1],"");
              }
           }
         }
         if (m770Ord)
         {
            String op4="";
            op4="SX041001+SX041002-SX041004-SX041006";
            // Column 7 of row 41 must equal 1 + 2 - 4 - 6, reported with severity 16. A negative
            // column 7 is reported separately with 1026, even when the sum matches.
            long limiti2[] = tronca(modulo,S("SX041007"+modulo),op4,dich);
            if (limiti2!=null)
            {
              if (limiti2[0] == limiti2[1])
                  rc = d.DIA(rc,16,codFiscDichiarante,"6499","SX041007"+modulo,S("SX041007"+modulo),limiti2[0],"","");
              else
                  rc = d.DIA(rc,16,codFiscDichiarante,"6499","SX041007"+modulo,S("SX041007"+modulo),limiti2[0],limiti2[1],"");
            }
            if (L("SX041007"+modulo) < 0)
                rc = d.DIA(rc,16,codFiscDichiarante,"1026","SX041007"+modulo,S("SX041007"+modulo),"","","");


          long campo42col1 = L("SX042001" + modulo);
          long campo42col2 = L("SX042002" + modulo);
          long campo42col3 = L("SX042003" + modulo);
          // A negative difference is floored at 0. Column 3 may exceed the difference by at most
          // 1, so with col1=100 and col2=40, a col3 of 61 passes and 62 is flagged.
          long diffCol1_2 = (campo42col1 - campo42col2);
          if (diffCol1_2 < 0)
              diffCol1_2 = 0;
          if (campo42col3 > (diffCol1_2 + 1))
              rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6492","SX042003"+modulo,S("SX042003"+modulo),diffCol1_2,"","");

          long campo43col1 = L("SX043001" + modulo);
          long campo43col2 = L("SX043002" + modulo);
          long campo43col3 = L("SX043003" + modulo);
          diffCol1_2 = (campo43col1 - campo43col2);
          if (diffCol1_2 < 0)
              diffCol1_2 = 0;
          if (campo43col3 > (diffCol1_2 + 1))
              rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6492","SX043003"+modulo,S("SX043003"+modulo),diffCol1_2,"","");

         }
         // These record that the SX section has been processed. The key depends on the form type:
         // prospSX for 77S, quadroSX for 770.
         if (m770Sem)
              varGlob.scriviImporto("prospSX",1.0);
        if (m770Ord)
              varGlob.scriviImporto("quadroSX",1.0);

        return rc;
    }

	/**
	 * This checks the declaration as a whole. A declaration with none of the listed quadri raises
	 * 6227.
	 */
	protected int liquidaTT()
	{
        int rc=0;
        // This is read before the helpers run, so they can use casella152.
        casella152 = dich.prendiValoreCampo("SX00000100000001");
        if (!dich.esisteQuadro("SF") && !dich.esisteQuadro("SR") && !dich.esisteQuadro("SG") && !dich.esisteQuadro("SH") &&
            !dich.esisteQuadro("SI") && !dich.esisteQuadro("SK") && !dich.esisteQuadro("SL") && !dich.esisteQuadro("SM") &&
            !dich.esisteQuadro("SO") && !dich.esisteQuadro("SP") && !dich.esisteQuadro("SQ") && !dich.esisteQuadro("ST") &&
            !dich.esisteQuadro("SV") && !dich.esisteQuadro("SX") )
          rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6227","TT","","");
        // gestione SS su Assistenza
        liquidaSSAssistenza();
        liquidaImpostaCaselle();
        // For supplier type 6, any of these quadri raises 6130 once on TT. This is separate from
        // the per-quadro codes in liquidaSXmodulo1.
        if (tipoFornitore == 6)
        {//assi
          if ( dich.esisteQuadro("SG") || dich.esisteQuadro("SH") || dich.esisteQuadro("SI") ||
               dich.esisteQuadro("SK") || dich.esisteQuadro("SL") || dich.esisteQuadro("SM") ||
               dich.esisteQuadro("SO") || dich.esisteQuadro("SP") || dich.esisteQuadro("SQ") ||
               dich.esisteQuadro("ST") || dich.esisteQuadro("SV") || dich.esisteQuadro("SX") )
             rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6130","TT","","");
        }//end assi
        controlloSX_SVSTAssistenza();
        sommaProspettoSX();
        return rc;
	}
    public void setRiassuntivi(TabellaRiassuntivi12 rias)
    {
        riassuntivi = rias;
    }


    /**
     * This reports 1083 when the first field exceeds the second by more than 1, a tolerance of one
     * unit. Both fields must hold integer text, because Long.parseLong throws
     * NumberFormatException on an empty or non-numeric value.
     */
    protected int superioreA(String codCampo1,String codCampo2,String cfPerc,int codErrore)
    {
        int rc=0;
        long valCampo1 = Long.parseLong(dich.prendiValoreCampo(codCampo1));
        long valCampo2 = Long.parseLong(dich.prendiValoreCampo(codCampo2));
        if (valCampo1 > (valCampo2+1))
           rc = d.DIA(rc,codErrore,codFiscDichiarante,"1083",codCampo1,codCampo1,codCampo2,"",cfPerc);

        return rc;
    }
}

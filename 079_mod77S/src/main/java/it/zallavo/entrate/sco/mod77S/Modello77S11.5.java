package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.CF;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011{

    private String cfDip = "";

    int numMaxRighi = 0;

    long prot_telem = BL(    85);
    long prog_dic_telem = BL(    86);
    
    private int liquidaDA(String modulo) {		
        int rc = 0;
        int modCorrente = Integer.parseInt(modulo);
        String colonna = "";
        String quadro = "DA";
        String riga = "001";
        String campo = "";
        String campo1 = "";
        String cf = S(quadro+"001"+riga+modulo);
        // A stored value of "0" is treated as no employee fiscal code, so diagnostics carry an
        // empty code.
        cfDip = cf.equals("0") ? "" : cf;
        String cfParteFissa = "";
        Dichiarazione77S11 dichS = (Dichiarazione77S11) (Object) dich;
        numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);

        if(controlli){
            //controllo incoerenza dipendente nel modulo
            if(AI(7) > 1 || prot_telem != 0 || prog_dic_telem != 0 || modCorrente-1 == varGlob.ricavaImporto("prevModDip")) {
            }else{
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6347","DX      "+modulo,modulo,"","",cfDip); 
            }
            //controllo quadro telematico
            char tipoOp = dichS.operazione;
            // Protocol or progressive present while the operation code is blank raises 6100.
            if((prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ') {
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100","DX      "+modulo,"","","",cfDip); 
            }
            // The reverse case uses OR: a nonblank operation needs both protocol and progressive,
            // so either one being zero raises 6040.
            if((prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ') { 
                rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040","DX      "+modulo,"","","",cfDip); 
            }
            //controllo CF dipendente 
            cfParteFissa=dichS.percipiente;
            // Only the declarant with this exact fiscal code and "Z1" in field 010 skips the match
            // between the fixed-part recipient code and the module's code.
            boolean SbloccoS = S(quadro+riga+"010"+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587");
            if(!SbloccoS){
                if(!cfParteFissa.equals("")) {
                    if(!cfParteFissa.equals(cfDip))
                        rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6346","DX      "+modulo,cfParteFissa,"","",cfDip); 
                }
                else
                    rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6149","DX      "+modulo,"","","",cfDip); 
            }


        }

        // Controlli esattezza codice fiscale dipendente
        rc = Util.aggRc(rc,confrontaCF(quadro,modulo,cfDip,"000000"));

        // controllo campi obbligatori: CF dipendente
        boolean SbloccoS = S(quadro+riga+"010"+modulo).equals("Z1") && codFiscDichiarante.equals("80078750587");
        // Under the same exemption, a missing field 001 is downgraded to a warning instead of an
        // incoherence error.
        if (SbloccoS) {
            this.codErrore = this.CODWARNING;
        }
        else {
            this.codErrore = this.codGravDatiIncoerenti;
        }               
        if(controlli) {
            rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"001",modulo,cfDip,this.codErrore));
        }
        else{
            if(!dich.esisteCampo(quadro,riga,"001",modulo))
                rc=Diagnostici.DIA(rc,this.codErrore,codFiscDichiarante,"6505",quadro+riga+"001"+modulo,"","","",cfDip); 
        }

        // "Z1" used by any other declarant is itself an error.
        if(S(quadro+riga+"010"+modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587"))
            rc=Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1012",quadro+riga+"010"+modulo,"","","",cfDip);

        // Personal data are required unless the fiscal code is purely numeric and field 010 is
        // exactly "Z".
        if(!Util.isNumericoAssoluto(cfDip) || (Util.isNumericoAssoluto(cfDip) && !S(quadro+riga+"010"+modulo).equals("Z")))
        {
            // Controllo campi obbligatori: 
            // COGNOME DIPENDENTE
            // NOME DIPENDENTE
            // SESSO DIPENDENTE
            // COMUNE DI NASCITA
            // DATA DI NASCITA DIPENDENTE
            for (int col=2;col<=6;col++) {
                // Columns 2 to 6 become the three-digit field codes "002" to "006".
                colonna = Util.formNum(3,col);
                rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfDip,codGravDatiIncoerenti));
            }

            // Controlli campi relativi alla data di nascita e sesso
            campo = quadro + riga + "007" + modulo;
            campo1 = quadro + riga + "005" + modulo;

            // This local shadows the field codeErrore; in assistance mode mismatches are
            // incoherence errors, otherwise they only need confirmation.
            int codErrore = 0;
            if(assistenza){
                codErrore = this.codGravDatiIncoerenti;
            } else{
                codErrore = this.codGravConferma;
            }

            // Skipped for "EE" or "0" in field 007 and when the birth date 005 is zero; the date
            // is read as DDMMYYYY, so "15031980" gives day 15, month 3, year "1980".
            if (!S(campo).trim().equals("EE") && !S(campo).trim().equals("0") && L(campo1)>0)
            {
                CF c = new CF(S(quadro+riga+"001"+modulo),
                        S(quadro+riga+"002"+modulo),
                        S(quadro+riga+"003"+modulo),
                        S(quadro+riga+"005"+modulo).substring(4,8),
                        Integer.parseInt(S(quadro+riga+"005"+modulo).substring(2,4)),
                        Integer.parseInt(S(quadro+riga+"005"+modulo).substring(0,2)),
                        S(quadro+riga+"004"+modulo));
                // Cognome dip. incoerente con CF dip.
                if(c.getCfCodiceRitorno()==5)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6119",quadro+riga+"002"+modulo,
                            S(quadro+riga+"002"+modulo),"","",cfDip);
                // Nome dip. incoerente con CF dip.
                if(c.getCfCodiceRitorno()==6)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6120",quadro+riga+"003"+modulo,
                            S(quadro+riga+"003"+modulo),"","",cfDip);
                // Data di nascita incoerente con CF dipendente 
                if(c.getCfCodiceRitorno()==7)
                    rc=Diagnostici.DIA(rc,codErrore,codFiscDichiarante,"6121",quadro+riga+"005"+modulo,
                            S(quadro+riga+"004"+modulo),"","",cfDip);
            }
        }

        // Controlli campi 012-014 se presenti i quadri DB o DD
        boolean esisteDB = dich.esisteQuadroModulo("DB",modulo);
        boolean esisteDD = dich.esisteQuadroModulo("DD",modulo);
        // Residence fields 012-014 are required only when 010 is not "Z", field DB001005 exists
        // and a DB or DD frame exists for this module.
        if(!S(quadro+riga+"010"+modulo).equals("Z") && dich.esisteCampo("DB001005"+modulo)
                && (esisteDB || esisteDD))
        {
            for (int col=12;col<=14;col++) {
                colonna = Util.formNum(3,col);
                rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfDip,codGravConferma));
            }

            // Controllo campo codice catastale se presente
            if(dich.esisteCampo(quadro+riga+"014"+modulo)){
                String codCat = S(quadro+riga+"014"+modulo).trim();
                // A cadastral code must be exactly four characters after trimming; only then is it
                // looked up in the archive.
                if(codCat.length()!=4) {
                    rc = Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6318",quadro+riga+"014"+modulo,codCat,"","",cfDip);
                }
                else {
                    if(!ComuniProvincia.esisteCodCat(codCat))
                    {
                        // Codice catastale non presente in archivio
                        rc = Diagnostici.DIA(rc,codGravConferma, codFiscDichiarante, "6191", quadro+riga+"014"+modulo, codCat, "", "",cfDip);
                    }
                }
            }
        }

        // campo 016 obbligatorio se presente il campo 015
        if(dich.esisteCampo(quadro+riga+"015"+modulo))
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"016",modulo,cfDip,codGravConferma));
        else if(dich.esisteCampo(quadro+riga+"016"+modulo))
        	rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"015"+modulo,"","","",cfDip);  
        // campo 011 assente con annotazione "AA" presente
        if(!dich.esisteCampo(quadro+riga+"011"+modulo)) {
        	String annotazione = "AA";
        	 // Looks for an "AA" annotation in rows 1 through numMaxRighi of this module when
        	 // field 011 is absent.
        	 if(isAnnotazionePresente(annotazione,1,numMaxRighi,modulo))
        		rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6183",quadro+riga+"011"+modulo,S(quadro+riga+"011"+modulo),"","",cfDip); 
        }
           
        // campo 018 obbligatorio se presente il campo 017
        if(dich.esisteCampo(quadro+riga+"017"+modulo)){
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"018",modulo,cfDip,codGravConferma));
        }
        else if(dich.esisteCampo(quadro+riga+"018"+modulo)){
        	rc=Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"017"+modulo,"","","",cfDip);    	
        }
        
        // Se presente il campo 017 è obbligatorio e va controllato il codice catastale (campo 019)
        if(dich.esisteCampo(quadro+riga+"017"+modulo)) {
        	rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"019",modulo,cfDip,codGravConferma));

            String codCat = S(quadro+riga+"019"+modulo).trim();
            if(codCat.length()!=4) {
                rc = Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6318",quadro+riga+"019"+modulo,codCat,"","",cfDip);
            }
            else {
                if(!ComuniProvincia.esisteCodCat(codCat))
                {
                    // Codice catastale non presente in archivio
                    rc = Diagnostici.DIA(rc,codGravConferma, codFiscDichiarante, "6191", quadro+riga+"019"+modulo, codCat, "", "",cfDip);
                }
            }
        }
        
        
        // Codice sede
        
        
        String codSede=S(quadro+riga+"020"+modulo).trim();
        
        // Codice sede is checked only when present: it must be all digits, and then exactly three
        // long.
        if(dich.esisteCampo(quadro,riga,"020",modulo)) 
        {
        	
        	if(!Util.isNumericoAssoluto(codSede))
        	{
        		rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", quadro+riga+"020"+modulo, codSede, "", "",cfDip); 
        	}
        	else if (codSede.length()!=3)
        	{
        		rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", quadro+riga+"020"+modulo, codSede, "", "",cfDip); 
        	}
        }
                
        // Counts one certificate per processed DA module, whether or not diagnostics were raised.
        varGlob.addizionaImporto("numCertLavoroDipendente",1.0);
        // Ultimo modulo DA elaborato
        varGlob.scriviImporto("prevModDip", modCorrente);

        return rc;
    }
}

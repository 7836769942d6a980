package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011 {

	/**
	 * These are read once, when the object is built, not again for each module; every check below
	 * that uses them sees the same two values.
	 */
	long prot_telem = BL(85);
	long prog_dic_telem = BL(86);

	private int liquidaAU(String modulo)
	{
		int rc = 0;
		String quadro = "AU";
		String riga = "";
		String quadroRiga = "";
		String cf = S(quadro + "001001" + modulo);
		// A percipient code of "0" is treated as absent, so diagnostics carry an empty string
		// instead of "0".
		String cfPerc = cf.equals("0") ? "" : cf;
		String valCausale = "";
		boolean esisteRigo1 = false;
		boolean sommeErogate = false;
		boolean trovato18 = false;
		long valoreAnno = 0;

		Dichiarazione77S11 dichS = (Dichiarazione77S11)dich;
		
		//Controlli a livello di modulo
		//Controllo sull'incremento di 1 della variabile modulo propria del quadro AU(AU1,AU2,..) rispetto a
		//quella precedente mod-1; tale incremento e'verificato sottraendo 1 dalla variabile modulo della
		//funzione liquida e confrontandola, dopo averla trasformata in un numero intero, con la variabile
		//globale prevModAU

		int modCorrente=Integer.parseInt(modulo);  

		int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);

		if (controlli)
		{
			// The module-sequence check runs only when AI(7) is at most 1 and both telematic
			// values are zero. Example: modulo "003" passes only if the previous AU module stored
			// 2 in prevModAU.
			if(AI(7)<=1 && prot_telem == 0 && prog_dic_telem == 0 && ((modCorrente-1)!=varGlob.ricavaImporto("prevModAU")))
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6345",
						quadro+"      "+modulo,modulo,"","",cfPerc);

			char tipoOp = dichS.operazione;

			// Either telematic value being set requires a non-blank operation type.
			if((prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ')
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100",
						quadro+"      "+modulo,"","","",cfPerc);

			// This also fires when only one of the two telematic values is set, because the test
			// is "either is zero".
			if((prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ')
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040",
						quadro+"      "+modulo,"","","",cfPerc);
			String cfParteFissa=dichS.percipiente;

			// An empty percipient in the fixed part skips the comparison, so only a conflicting
			// non-empty code is reported.
			if(!dichS.percipiente.equals("")&&!dichS.percipiente.equals(cfPerc))
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6343",
						quadro+"      "+modulo,cfParteFissa,"","",cfPerc);
		} // endif controlli
    
		// Controllo sul codice percipiente
		rc = Util.aggRc(rc,confrontaCF(quadro,modulo,cfPerc,"000000"));
		
		// Controllo presenza Estero/NTSS
		boolean isEstero = dich.esisteCampo(quadro,"001","017",modulo);
		
		// Controlli su altri percipienti
		String codCampoCorrente=quadro+"001001"+modulo;
		rc = Util.aggRc(rc,liquidaAnaPerc(quadro,"001",modulo,cfPerc));
    
		// Controllo Codice fiscale del soggetto percipiente
		if(!isEstero && !dich.esisteCampo("AU","001","008",modulo))
			rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6024",
					quadro+"001008"+modulo,"","","",cfPerc);
    
		// Column 16 needs column 15 on row 1. Any of 14, 15 or 16 then needs column 17, which is
		// also what sets isEstero.
		if(dich.esisteCampo("AU","001","016",modulo))
			if(!dich.esisteCampo("AU","001","015",modulo))
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6252",
						quadro+"001016"+modulo,S(quadro+"001016"+modulo),"","",cfPerc);
		
		if(dich.esisteAlmenoUnCampo(quadro,"001",new String[]{"014","015","016"},modulo))
			if(!dich.esisteCampo("AU","001","017",modulo))
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6267",
						quadro+"001017"+modulo,"","","",cfPerc);
		
		
		//Accesso a tutti i righi del quadro AU
		for (int indriga=1;indriga <= numMaxRighi; indriga++) 
		{
			riga = Util.formNum(3,indriga);
			quadroRiga = quadro + riga;   
      
			// il rigo contiene somme erogate se almeno una delle colonne da 18 a 38 e' presente
			if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"018","019","020","021","022","023","024","025","026","027","028","029",
					"030","031","032","033","034","035","036","037","038"},modulo))
				sommeErogate = true;
      
			// sommeErogate is never reset inside the loop, so at row 1 it reflects row 1 alone.
			// Later rows can set it without setting esisteRigo1.
			if (indriga==1 && sommeErogate)
			{
				esisteRigo1=true;
			}
			// trovato18 diventa true se almeno in un rigo ho valore 'N' in colonna 18
			valCausale=S(quadroRiga + "018" + modulo);
			// One row with causale N is enough; the check on row 1 column 10 runs after the loop.
			if(valCausale.equals("N"))
				trovato18 = true;
        
			//Controllo sull'anno 
			codCampoCorrente = quadroRiga + "019" + modulo;
			valoreAnno=L(codCampoCorrente);
			if (valoreAnno>2010)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6023",
						codCampoCorrente,valoreAnno,"","",cfPerc);
			// A missing year (read as 0) is reported only for causale G, H or I, or when column 20
			// is present.
			if(valoreAnno==0)
				if (valCausale.equals("G") || valCausale.equals("H") || valCausale.equals("I") || 
						dich.esisteCampo(quadro,riga,"020",modulo))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6341",
							codCampoCorrente,"","","",cfPerc);

			// Controllo sui compensi erogati al lordo
			boolean rimborsi = (valCausale.equals("X") || valCausale.equals("Y")) && 
					dich.esisteCampo(quadroRiga+"036"+modulo);
				
			// Column 21 may be missing only for causale X or Y with column 36 present.
			if (!dich.esisteCampo(quadroRiga+"021"+modulo) && !rimborsi)
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6348",
						quadroRiga+"021"+modulo,"","","",cfPerc);
      
			// controllo per valori 
			codCampoCorrente = quadroRiga+"021"+modulo;
			long valoreAU21=L(codCampoCorrente);
			long valoreAU22=L(quadroRiga+"022"+modulo);
			long valoreAU23=L(quadroRiga+"023"+modulo);
			long somma = valoreAU22 + valoreAU23;
			// There is a one-unit tolerance. Example: with 21=100, a sum of 101 passes and 102 is
			// reported. Columns 27, 30, 44, 47 and the 37+38 check use the same margin.
			if (somma > valoreAU21 + 1)
			{
				rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6078",
						quadroRiga+"021"+modulo,S(quadroRiga+"021"+modulo),"","",cfPerc);
			}
      
			// Controllo sugli importi dovuti
			codCampoCorrente = quadroRiga+"024"+modulo;
			String valoreCampoCorrente = S(codCampoCorrente);
			String AU021 = quadroRiga+"021";
			String AU022 = quadroRiga+"022";
			String AU023 = quadroRiga+"023";
			String sommatoriaCampi = AU021+"-"+AU022+"-"+AU023;
			// A null result means no diagnostic. Equal limits report one value, different limits
			// report both.
			long[] limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
			if(limiti!=null)
			{
				if (limiti[0] == limiti[1]) 
				{
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",
							codCampoCorrente,valoreCampoCorrente,limiti[0],"",cfPerc);
				}
				else  
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",
							codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],cfPerc);

			}
      
			// controlli per valori
			long valoreAU24=L(quadroRiga+"024"+modulo);
			long valoreAU25=L(quadroRiga+"025"+modulo);
			long valoreAU26=L(quadroRiga+"026"+modulo);
			long valoreAU27=L(quadroRiga+"027"+modulo);  
			// This comparison has no tolerance, unlike the 27-against-25+26 check below.
			if (valoreAU25 + valoreAU26 > valoreAU24)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",
						quadroRiga+"025"+modulo,valoreAU25 + valoreAU26,valoreAU24,"",cfPerc);
			if (dich.esisteCampo(quadro,riga,"027",modulo))
			{
				long somma27 = valoreAU25 + valoreAU26;
				if (valoreAU27 > somma27 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6077",
							quadroRiga+"027"+modulo,S(quadroRiga+"027"+modulo),"","",cfPerc);
				}
			}
      
			// colonne 28 e 29 ammesse solo con causale N
			codCampoCorrente = quadroRiga+"028"+modulo;
			// Columns 28 and 29 are checked one by one, so each present column gives its own
			// diagnostic.
			if (dich.esisteCampo(quadro,riga,"028",modulo))
				if (!valCausale.equals("N"))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6342",
							codCampoCorrente,S(codCampoCorrente),"","",cfPerc);
			codCampoCorrente = quadroRiga+"029"+modulo;
			if (dich.esisteCampo(quadro,riga,"029",modulo))
				if (!valCausale.equals("N"))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6342",
							codCampoCorrente,S(codCampoCorrente),"","",cfPerc);
      
			long valoreAU31=L(quadroRiga+"031"+modulo);
			long valoreAU32=L(quadroRiga+"032"+modulo);
			if (valoreAU32 > valoreAU31)
			{
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",
						quadroRiga+"032"+modulo,S(quadroRiga+"032"+modulo),"","",cfPerc);
			}
      
			long valoreAU28=L(quadroRiga+"028"+modulo);
			long valoreAU29=L(quadroRiga+"029"+modulo);
			long valoreAU30=L(quadroRiga+"030"+modulo);
			long somma30 = valoreAU28 + valoreAU29;
			if (valoreAU30 > somma30 + 1)
			{
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6075",
						quadroRiga+"030"+modulo,S(quadroRiga+"030"+modulo),"","",cfPerc);
			}

			// colonne 33 e 34 ammesse solo con causale M, V o C
			if (!(valCausale.equals("M") || valCausale.equals("V") || valCausale.equals("C") )) 
			{
				if (dich.esisteCampo(quadro,riga,"033",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",
							quadroRiga+"033"+modulo,S(quadroRiga+"033"+modulo),"","",cfPerc);
        
				if (dich.esisteCampo(quadro,riga,"034",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",
							quadroRiga+"034"+modulo,S(quadroRiga+"034"+modulo),"","",cfPerc);        
			}
      
			boolean esisteContributo=false;
			long valoreAU35=L(quadroRiga+"035"+modulo);
			// The difference is clamped at zero so that column 35 larger than 24 cannot go
			// negative. Example: 24=8000 and 35=2000 give 6000, which is over 5000, so with
			// causale M columns 33 and 34 are required.
			long diff = Math.max( valoreAU24 - valoreAU35 , 0);
			if (valCausale.equals("M") && diff > 5000)
			{
				esisteContributo = true;
			}
			if (esisteContributo && !dich.esisteCampo(quadro,riga,"033",modulo))        
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6205",
                quadroRiga+"033"+modulo,"","","",cfPerc);
			if (esisteContributo && !dich.esisteCampo(quadro,riga,"034",modulo))        
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6205",
                quadroRiga+"034"+modulo,"","","",cfPerc);

			// controllo per valori
			if (!valCausale.equals("X") && !valCausale.equals("Y"))
				if (dich.esisteCampo(quadro,riga,"036",modulo))
					rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6204",
							quadroRiga+"036"+modulo,S(quadroRiga+"036"+modulo),"","",cfPerc);      
      
			// The curatore flag depends only on BI(111) being 3 or 4, so it has the same value on
			// every row.
			boolean curatore = BI(111) == 3 || BI(111) == 4;
			if (dich.esisteCampo(quadro,riga,"037",modulo) && !curatore)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",
						quadroRiga+"037"+modulo,S(quadroRiga+"037"+modulo),"","",cfPerc);
      
			if (dich.esisteCampo(quadro,riga,"038",modulo) && !curatore)
				rc= Diagnostici.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",
						quadroRiga+"038"+modulo,S(quadroRiga+"038"+modulo),"","",cfPerc);
      
			if (dich.esisteCampo(quadroRiga+"037"+modulo) || dich.esisteCampo(quadroRiga+"038"+modulo))
				{
					long valoreAU37=L(quadroRiga+"037"+modulo);
					long valoreAU38=L(quadroRiga+"038"+modulo);
					if (valoreAU24+1 < valoreAU37+valoreAU38)
          {
            rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6286",
            quadroRiga+"037"+modulo,S(quadroRiga+"037"+modulo),"","",cfPerc);        
          }
				}
      
			// le colonne 41-47 del rigo non superano le colonne 24-30 dei righi con causale pari alla colonna 39
			String [] col24a30={"024","025","026","027","028","029","030"};
			String [] col41a47={"041","042","043","044","045","046","047"};      
          // Every row, including this one, whose column 18 equals this row's column 39 is compared
          // column by column: 41 against 24, 42 against 25, and so on up to 47 against 30. Each
          // matching row can add its own diagnostics.
          if (dich.esisteCampo(quadro,riga,"039",modulo))
          {
            int contatoreCaus18=0;
        
            for (int indrigaAU=1; indrigaAU <= numMaxRighi;indrigaAU++) 
            {
              String rigaAU=Util.formNum(3,indrigaAU);
              // An empty column 39 still matches rows whose column 18 is also empty, because the
              // comparison is plain string equality.
              if(S(quadroRiga+"039"+modulo).equals(S("AU"+rigaAU+"018"+modulo)))    
              {
                contatoreCaus18++;
                for (int i=0;i<=6;i++){
                  if (L(quadroRiga+col41a47[i]+modulo) > L("AU"+rigaAU+col24a30[i]+modulo))
                    rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6536",
                        "AU"+rigaAU+col24a30[i]+modulo,"","","",cfPerc);
                }
              }
            } // end for
          } 
			
			// Any data in columns 39–47 requires column 40.
			if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"039","040","041","042","043","044","045","046","047"},modulo))
				if (!dich.esisteCampo(quadro,riga,"040",modulo))
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6518",
							quadroRiga+"040"+modulo,S(quadroRiga+"040"+modulo),"","",cfPerc);
      
			if ( dich.esisteCampo(quadro,riga,"044",modulo) )
			{
				long valoreAU42=L(quadroRiga+"042"+modulo);
				long valoreAU43=L(quadroRiga+"043"+modulo);
				long valoreAU44=L(quadroRiga+"044"+modulo);
				long somma44 = valoreAU42 + valoreAU43;
				if (valoreAU44 > somma44 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6519",
							quadroRiga+"044"+modulo,S(quadroRiga+"044"+modulo),"","",cfPerc);
				}
			}
			if ( dich.esisteCampo(quadro,riga,"047",modulo) )
			{
				long valoreAU45=L(quadroRiga+"045"+modulo);
				long valoreAU46=L(quadroRiga+"046"+modulo);
				long valoreAU47=L(quadroRiga+"047"+modulo);
				long somma47 = valoreAU45 + valoreAU46;
				if (valoreAU47 > somma47 + 1)
				{
					rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6520",
							quadroRiga+"047"+modulo,S(quadroRiga+"047"+modulo),"","",cfPerc);
				}
			}

		} // for sui righi

    	// A fixed severity of 16 is passed here instead of one of the named severity codes. The
    	// check fires when some row has amounts but row 1 has none.
    	if (!esisteRigo1 && sommeErogate)
    	{
        // esiste un rigo != da 1 che contiene un dato e non esiste il rigo 1  
          rc= Diagnostici.DIA(rc,16,codFiscDichiarante,"6065",
              quadro+"      "+modulo,"","","",cfPerc);  
    	}     	
    
    // The check on row 1 column 10 happens once per module, after all rows are scanned.
    if(trovato18)
    { 
      // con causale N in colonna 18 deve esistere la colonna 10 del rigo 1
      if(!dich.esisteCampo(quadro,"001","010",modulo))
        rc= Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"6007",
            "AU001010"+modulo,"","","",cfPerc);                              
    }
    
       // The counter and prevModAU are updated even when diagnostics were raised. Because of this,
       // the next module is compared against this one whatever its outcome.
       varGlob.addizionaImporto("numCertLavoroAutonomo",1.0);
       varGlob.scriviImporto("prevModAU",modCorrente);
       return rc;
	} // liquida AU 1

}

package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Fills the PL16 rows from the PL09, PL11 and BS values and reports each stored field that
	 * differs from its derived value; rc carries through every d.DIA call and is returned.
	 */
	private int liquidaPL_ICI() {
			int rc = 0;
				
			String codice = "PL16100200000001";
			float comodo = F("PL09100300000001");
			// Every amount check in this method uses this same severity.
			int rcAppo = 16;
			inserisciCampo(codice, comodo);
			// This is an exact float comparison, so any difference after insertion is reported
			// with code 1017.
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			codice = "PL16200200000001";
			comodo = F("PL09200300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			codice = "PL16300200000001";
			comodo = F("PL09300300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16400200000001";
			comodo = F("PL09900300000001");
			inserisciCampo(codice, comodo);
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16100400000001";
			comodo = F("PL11100300000001");
			inserisciCampo(codice, comodo);
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16200400000001";
			comodo = F("PL11200300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16300400000001";
			comodo = F("PL11300300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16400400000001";
			comodo = F("PL11900300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			// Column 2 total: for example 100 + 200 + 0 + 50 gives 350, and a mismatch here is
			// reported as 1018, not 1017.
			comodo =  F("PL09100300000001")+
			          F("PL09200300000001")+
			          F("PL09300300000001")+
			          F("PL09900300000001");
			codice = "PL16500200000001";
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);
			}
			
			comodo =  F("PL11100300000001")+
	                  F("PL11200300000001")+
	                  F("PL11300300000001")+
	                  F("PL11900300000001");
			codice = "PL16500400000001";
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);
			}
			
			//---------------------------------QUADRO PL RIGHI 1-2---------------------------------
			//BS34 cod. cat. regionale, BS30 cod. cat. comunale
			
			String cod_cat_regionale = BS(34);
			String cod_cat_comunale = BS(30);
			
			// La regione si ricava dal codice catastale regionale, altrimenti da quello comunale
			String regione = "Non indicata";
			if (cod_cat_regionale.trim().length() != 0)
				regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
			else if (cod_cat_comunale.trim().length() != 0)
				regione = ComuniProvincia.getRegDaCodCat(cod_cat_comunale);
			
			
			// The region is written only when the field already exists or the row's column 2
			// amount is nonzero.
			if (dich.esisteCampo("PL16200100000001") || F("PL16200200000001") != 0 )
			{
					inserisciCampo("PL16200100000001",regione);
					int appoRegione = 0;
					int appoPL162001 = 0;
					// A value that fails to parse stays 0, so "Non indicata" or a non-numeric
					// entry matches an empty declared code and raises no 2221.
					try {appoRegione = Integer.parseInt(regione);} catch (Exception ex) {}
					try {appoPL162001 = Integer.parseInt(S("PL16200100000001"));} catch (Exception ex) {}
					if (appoRegione != appoPL162001 )
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", 
								"PL16200100000001", S("PL16200100000001"), regione);
			}
			
			if (dich.esisteCampo("PL16300100000001") || F("PL16300200000001") != 0 )
			{
					inserisciCampo("PL16300100000001",cod_cat_comunale);	
					// equals is exact, so a code differing only by spaces or case still raises
					// 2222.
					if (!cod_cat_comunale.equals(S("PL16300100000001")))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", 
								"PL16300100000001", S("PL16300100000001"), cod_cat_comunale);
			}
			
	//---------------------------------QUADRO PL RIGHI 3-4---------------------------------
			//BS105 cod. cat. regionale, BS101 cod. cat. comunale
			
			cod_cat_regionale = BS(105);
			cod_cat_comunale = BS(101);
			
			//***********Se il campo BS105 è valorizzato
			if (!Util.isNonValorizzato(BS(105)))
			{
			    regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
				if (dich.esisteCampo("PL16200300000001") || F("PL16200400000001") != 0 )
				{
						inserisciCampo("PL16200300000001",regione);
						int appoRegione = 0;
						int appoPL162003 = 0;
						try {appoRegione = Integer.parseInt(regione);} catch (Exception ex) {}
						try {appoPL162003 = Integer.parseInt(S("PL16200300000001"));} catch (Exception ex) {}
						if (appoRegione != appoPL162003 )
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", 
								"PL16200300000001", S("PL16200300000001"), regione);
				}
				
				
				if (dich.esisteCampo("PL16300300000001") || F("PL16300400000001") != 0 )
				{
						inserisciCampo("PL16300300000001",cod_cat_comunale);	
						if (!cod_cat_comunale.equals(S("PL16300300000001")))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", 
									"PL16300300000001", S("PL16300300000001"), cod_cat_comunale);
				}
			}
			
				
			return rc;
	}
	
}

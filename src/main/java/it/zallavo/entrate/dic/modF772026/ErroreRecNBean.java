/*
 * Mutable holder for one rejected-record error, built by GestioneRecF24.controlla from each
 * diagnostic.
 */
package it.zallavo.entrate.dic.modF772026;

/**
 * Bean per gestire i record del modello F77 scartati: si individuano: 
 * - codice campo  
 * - modulo
 * - codice errore
 * - progressivo record scartato
 * - codice di ritorno
 */
public class ErroreRecNBean {	
		
		/**
		 * 1-based position of the record the error refers to in the submitted list, or 0 when no
		 * record matched.
		 */
		private int progrRecN;
		
		/**
		 * First eight characters of the diagnostic field name, or the whole name when it is
		 * shorter than 16 characters; modulo holds the rest, or "00000000" in that shorter case.
		 */
		private String codiceCampo;
		private String modulo;
		private String codiceErrore;
		private int rc;
		

		public ErroreRecNBean(int progrRecN, String codiceCampo,String modulo,
				String codiceErrore,int rc) {
			super();
			this.progrRecN = 0;
			this.codiceCampo = "";
			this.modulo = "";
			this.codiceErrore = "";
			this.rc = 0;
			// These assignments overwrite the defaults above, so the bean ends up holding exactly
			// the arguments, null strings included.
			this.progrRecN = progrRecN;
			this.codiceCampo = codiceCampo;
			this.modulo = modulo;
			this.codiceErrore = codiceErrore;
			this.rc = rc;
		}

		public int getProgrRecN() {
			return progrRecN;
		}

		public void setProgrRecN(int progrRecN) {
			this.progrRecN = progrRecN;
		}

		public String getCodiceCampo() {
			return codiceCampo;
		}

		public void setCodiceCampo(String codiceCampo) {
			this.codiceCampo = codiceCampo;
		}

		public String getModulo() {
			return modulo;
		}

		public void setModulo(String modulo) {
			this.modulo = modulo;
		}

		public String getCodiceErrore() {
			return codiceErrore;
		}

		public void setCodiceErrore(String codiceErrore) {
			this.codiceErrore = codiceErrore;
		}

		public int getRc() {
			return rc;
		}

		public void setRc(int rc) {
			this.rc = rc;
		}
		
		
}

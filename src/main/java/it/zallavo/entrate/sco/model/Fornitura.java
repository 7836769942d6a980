package it.zallavo.entrate.sco.model;

/**
 * Classe che rappresenta una fornitura
**/
	public class Fornitura {
		
		private String reference;
		private String contenuto;
		/**
		 * Defaults to 0 until setEsito is called.
		 */
		private int esito;
		
	public int getEsito() {
			return esito;
		}

		public void setEsito(int esito) {
			this.esito = esito;
		}
		
		/**
		 * Reference and content stay null until their setters are called.
		 */
		public Fornitura() {
			
		}

		/**
		 * Costruttore di un singolo oggetto fornitura
		 * @param reference
		 * @param contenuto
		 */
		public Fornitura(String reference, String contenuto) {
			// The outcome field keeps its default of 0 with this constructor.
			this.reference = reference;
			this.contenuto = contenuto;
		}


		/**
		 * @return reference
		 */
		public String getReference() {
			return reference;
		}


		/**
		 * @return contenuto
		 */
		public String getContenuto() {
			return contenuto;
		}
		
		/**
		 * @param reference
		 */
		public void setReference(String reference) {
			this.reference = reference;
		}
		
		/**
		 * @param contenuto
		 */
		public void setContenuto(String contenuto) {
			this.contenuto = contenuto;
		}
	}

INSERT INTO journey (id, recipient, type, sent_date, sender, subject, body, status, reference, progress, uuid, send_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)

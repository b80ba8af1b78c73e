-- The dictionary database: letters, their words (HTML descriptions whose links name a word of the texts table)
-- and the texts that those links lead to. Statements end with a semicolon at the end of a line.
CREATE TABLE letters (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE words (id INTEGER PRIMARY KEY, letter_id INTEGER NOT NULL REFERENCES letters (id), name TEXT NOT NULL, description TEXT NOT NULL);
CREATE TABLE texts (id INTEGER PRIMARY KEY, r_word TEXT NOT NULL, content TEXT NOT NULL);
INSERT INTO letters (id, name) VALUES (1, 'A'), (2, 'B'), (3, 'D'), (4, 'E'), (5, 'M');
INSERT INTO words (id, letter_id, name, description) VALUES
(1, 1, 'Abraham', '<p><b>Abraham</b>, Stammvater Israels, zog von <a href="Ur">Ur</a> nach Kanaan.</p>'),
(2, 1, 'Altar', '<p>Ein <b>Altar</b> ist eine Opferstätte aus Erde oder Steinen.</p>'),
(3, 2, 'Bethlehem', '<p><b>Bethlehem</b>, Stadt in Juda, Heimat <a href="David">Davids</a>.</p>'),
(4, 3, 'David', '<p><b>David</b>, König Israels, Sohn Isais aus <a href="Bethlehem">Bethlehem</a>.</p>'),
(5, 5, 'Mose', '<p><b>Mose</b> führte Israel aus Ägypten.</p>');
INSERT INTO texts (id, r_word, content) VALUES
(1, 'Ur', 'Ur: Stadt in Chaldäa, am Euphrat.'),
(2, 'David', 'David: der jüngste Sohn Isais.'),
(3, 'David', 'Samuel salbte David zum König.'),
(4, 'Bethlehem', 'Bethlehem: Brothaus, Stadt in Juda.');

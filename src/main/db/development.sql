-- The bundled database: sqlite3 src/main/assets/databases/development.sqlite3 < src/main/db/development.sql
CREATE TABLE notes (_id INTEGER PRIMARY KEY, title TEXT, description TEXT, duration TEXT);
CREATE TABLE programs (_id INTEGER PRIMARY KEY, title TEXT, description TEXT);
CREATE TABLE topics (_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, topic_id INTEGER, question TEXT, ans TEXT);
CREATE TABLE quizzes (_id INTEGER PRIMARY KEY, question TEXT, answer TEXT, a TEXT, b TEXT, c TEXT, d TEXT);

INSERT INTO notes (title, description, duration) VALUES
('Variables and Types', '## Variables' || char(13,10) || 'A variable holds a value of one **type**: `int`, `double`, `boolean` or a class.' || char(13,10,13,10) || '```java' || char(13,10) || 'int count = 3;' || char(13,10) || '```', '2 min'),
('Classes and Objects', '## Classes' || char(10) || 'A class describes the state and behaviour of its objects; `new` makes an object.' || char(10,10) || '> An object is an instance of a class.', '3 min'),
('Exceptions', '## Exceptions' || char(10) || 'Code that may fail goes inside `try`; a `catch` block handles the exception.' || char(10,10) || 'See [the tutorial](https://docs.oracle.com/javase/tutorial/essential/exceptions/).', '4 min'),
('Interfaces', '## Interfaces' || char(10) || 'An interface lists methods that a class promises to implement.', '2 min'),
('Generics', '## Generics' || char(10) || 'A generic type such as `List<String>` is checked by the compiler.', '3 min');

INSERT INTO programs (title, description) VALUES
('Hello World', '## Hello World' || char(13,10) || '```java' || char(13,10) || 'public class Hello {' || char(13,10) || '    public static void main(String[] args) {' || char(13,10) || '        System.out.println("Hello, World!");' || char(13,10) || '    }' || char(13,10) || '}' || char(13,10) || '```'),
('Factorial with a loop', '## Factorial' || char(10) || '```java' || char(10) || 'long f = 1;' || char(10) || 'for (int i = 2; i <= n; i++) f *= i;' || char(10) || '```'),
('Reverse a String', '## Reverse a String' || char(10) || '```java' || char(10) || 'String r = new StringBuilder(s).reverse().toString();' || char(10) || '```');

INSERT INTO topics (name) VALUES ('Basics'), ('Collections');

INSERT INTO questions (topic_id, question, ans) VALUES
(1, 'What is the JVM?', 'The Java Virtual Machine runs compiled bytecode.'),
(1, 'What is the difference between == and equals()?', '`==` compares references; `equals()` compares values.'),
(2, 'What is the difference between a List and a Set?', 'A `List` keeps order and duplicates; a `Set` holds no duplicates.'),
(2, 'When is a HashMap used?', 'To look up values by key in constant time on average.');

INSERT INTO quizzes (question, answer, a, b, c, d) VALUES
('Which keyword makes a **subclass**?', 'extends', 'extends', 'implements', 'super', 'this'),
('What is the size of an `int` in bits?', '32', '8', '16', '32', '64'),
('Which method starts a Java program?', 'main', 'start', 'main', 'run', 'init'),
('Which type holds `true` or `false`?', 'boolean', 'int', 'char', 'boolean', 'byte'),
('Which keyword makes a constant?', 'final', 'static', 'final', 'const', 'volatile'),
('Which collection holds no duplicates?', 'Set', 'List', 'Set', 'Queue', 'Array'),
('Which keyword handles an exception?', 'catch', 'throw', 'catch', 'throws', 'finally');

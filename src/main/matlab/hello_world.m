function greeting = hello_world(name)
% HELLO_WORLD Returns the greeting 'Hello, <name>!' and displays it; with no input it greets World.
    if nargin < 1
        name = 'World';
    end
    greeting = ['Hello, ', name, '!'];
    disp(greeting);
end
